/*
 * d must be a NativeAdView and e a ViewGroup or null; c is never read. A null palette leaves the
 * background untouched, and a null e means the chosen colour goes nowhere.
 */
package com.applovin.exoplayer2.a

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.faketextmessage.waprank.R
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The app branch of the R8-merged u_2.java (left out of the build: javac rejects its package): once
 * the native ad's image palette is ready, the media background takes its vibrant colour, or the
 * accent colour when the palette has none.
 */
class PaletteBackgroundListener(private val d: Any, private val c: Int, private val e: Any?) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        val nativeAdView = d as NativeAdView
        val background = e as ViewGroup?
        if (palette != null) {
            var color = ContextCompat.getColor(nativeAdView.context, R.color.color_accent)
            val swatch = palette.getSwatchForTarget(Target.VIBRANT)
            if (swatch != null) {
                // swatch.rgb is a packed ARGB int, the same form setBackgroundColor takes.
                color = swatch.rgb
            }
            background?.setBackgroundColor(color)
        }
    }
}
