/*
 * Converts any Drawable into a Bitmap sized to its intrinsic width and height: a BitmapDrawable's
 * own bitmap is reused or rescaled, and any other drawable is drawn onto a new ARGB_8888 canvas.
 */
package app.bitmaputil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object BitmapUtils  {

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap == null) {
                throw IllegalArgumentException("bitmap is null")
            }
            // When the sizes match, the drawable's own bitmap is returned, so the caller shares it
            // with the drawable.
            bitmap = if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
            }
        } else {
            val lastLeft = drawable.bounds.left
            val lastTop = drawable.bounds.top
            val lastRight = drawable.bounds.right
            val lastBottom = drawable.bounds.bottom
            // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            // Restoring the earlier bounds keeps the drawable drawing where its owner placed it.
            drawable.setBounds(lastLeft, lastTop, lastRight, lastBottom)
        }
        return bitmap
    }
}
