/*
 * A Glide target that sizes a RoundedImageView from the screen dimensions and the loaded bitmap's
 * proportions before showing it. Its width uses the same screen side and ratio as
 * loadSizedImageFile. While loading and after a failure it shows whatever drawable Glide passes
 * in, which is the placeholder or error image. Clearing does nothing, so the last image stays
 * visible.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.UiUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ScaledBitmapTarget(
    view: RoundedImageView,
    private val screenPoint: Point,
    private val widthRatio: Float,
    private val fallbackHeight: Int
) : CustomTarget<Bitmap>() {

    private val imageView: ImageView = view

    // Sizes the view from the screen and keeps the bitmap's aspect ratio before showing it.
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val imageLP = (imageView.layoutParams as ConstraintLayout.LayoutParams)
        val targetSize = if (UiUtils.isLandscape(imageView.context.resources)) {
            if (screenPoint.x < screenPoint.y) screenPoint.y else screenPoint.x
        } else {
            if (screenPoint.x > screenPoint.y) screenPoint.y else screenPoint.x
        }
        imageLP.width = (targetSize * widthRatio).toInt()
        // Multiplying before dividing keeps integer precision: width 540 and a 1000x750 bitmap
        // give 540*750/1000 = 405; a zero-width bitmap uses fallbackHeight.
        imageLP.height = if (resource.width > 0) imageLP.width * resource.height / resource.width else fallbackHeight
        imageView.layoutParams = imageLP
        imageView.setImageBitmap(resource)
    }

    override fun onLoadCleared(drawable: Drawable?) {}
    override fun onLoadStarted(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    override fun onLoadFailed(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }
}
