package nativead

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import imageeffects.BitmapEffects
import imageloader.ImageLoadCallback
import imageloader.ImageLoader
import listeners.ImageViewEffectListener

/**
 * Shows placeholder, error or loaded bitmap in one ImageView, then applies bitmap effects to it.
 */
class ImageViewTarget(private val imageView: ImageView, private val context: Context) : ImageLoadCallback {
    override fun onBitmapLoaded(bitmap: Bitmap, from: ImageLoader.LoadedFrom) {
        // A recycled bitmap cannot be drawn, so the view keeps its placeholder.
        if (!bitmap.isRecycled) {
            imageView.setImageBitmap(bitmap)
            BitmapEffects.Builder(bitmap).into(ImageViewEffectListener(context, imageView))
        }
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
        imageView.setImageDrawable(errorDrawable)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable) {
        imageView.setImageDrawable(placeHolderDrawable)
    }
}
