/*
 * Handles Picasso load callbacks for one ImageView. The placeholder shows while loading and the
 * error drawable on failure. A loaded bitmap is shown and then handed to Palette, whose result
 * goes to ImageViewEffectListener.
 */
package nativead

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.palette.graphics.Palette
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ImageViewTarget(private val imageView: ImageView, private val context: Context) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // A recycled bitmap can be neither drawn nor analysed, so it is skipped.
        if (!bitmap.isRecycled) {
            imageView.setImageBitmap(bitmap)
            Palette.Builder(bitmap).generate(ImageViewEffectListener(context, imageView))
        }
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        imageView.setImageDrawable(errorDrawable)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        imageView.setImageDrawable(placeHolderDrawable)
    }
}
