package nativead

import android.content.Context
import android.widget.ImageView
import androidx.palette.graphics.Palette

/** Fills the image view's background with the loaded image's dominant colour. */
class ImageViewEffectListener(private val context: Context, private val imageView: ImageView) :
    Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        palette?.dominantSwatch?.let { imageView.setBackgroundColor(it.rgb) }
    }
}
