/*
 * Receives Picasso's banner load for AdsDialogFragment and puts the placeholder, the error
 * drawable or the bitmap into fullFeatureImage through the fragment's binding.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class BannerImageTarget(private val fragment: AdsDialogFragment) : Target {

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // A recycled bitmap is skipped; otherwise it is shown and Palette generates its colors
        // asynchronously for BannerEffectCallback.
        bitmap.takeIf { !it.isRecycled }?.let {
            fragment.binding!!.fullFeatureImage.setImageBitmap(it)
            Palette.Builder(it).generate(BannerEffectCallback(fragment))
        }
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
        fragment.binding!!.fullFeatureImage.setImageDrawable(errorDrawable)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable) {
        fragment.binding!!.fullFeatureImage.setImageDrawable(placeHolderDrawable)
    }
}
