package app.ads

import androidx.palette.graphics.Palette

/** Tints the house-ad dialog's feature card with the banner image's dominant colour. */
class BannerEffectCallback(private val fragment: AdsDialogFragment) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        // With no palette or no dominant swatch, the card keeps its colour.
        val swatch = palette?.dominantSwatch ?: return
        // The palette arrives asynchronously. Once the fragment's view is gone, its binding must
        // not be touched.
        if (fragment.view == null) return
        fragment.binding.featureCard.setCardBackgroundColor(swatch.rgb)
    }
}
