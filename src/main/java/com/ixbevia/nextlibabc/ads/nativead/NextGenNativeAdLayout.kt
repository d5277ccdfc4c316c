/*
 * loadAd builds every network view, keeps the first whose isNetworkEnabled is true, makes it the
 * only child, and wires its completion listener before requesting. On that result the card is
 * shown or hidden and the callback is told. adSize and adTheme are read only when loadAd runs, so
 * they must be set before it.
 */
package com.ixbevia.nextlibabc.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.nativead.views.AdmobNativeAdView
import app.ads.nativead.BaseNativeAdView
import app.callback.NativeAdCallback
import app.config.types.AdSize
import app.config.types.ThemeMode
import app.nativead.NativeAdBannerView
import nativeads.OwnerNativeLayout

/**
 * Container of a native-ad card. loadAd() picks the first network the stored config enables
 * (AdMob, then AppLovin MAX, then the owner's house ads), requests an ad and shows it; with no
 * config, or when the request fails, the container hides and the callback is told.
 */
class NextGenNativeAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var adSize: AdSize = AdSize.Medium
    var adTheme: ThemeMode = ThemeMode.Auto
    private var callback: NativeAdCallback? = null
    private var adView: BaseNativeAdView? = null

    fun setOnNativeLoadedResponse(callback: NativeAdCallback?) {
        this.callback = callback
    }

    fun loadAd() {
        // All three candidates are constructed on every call, including the ones not chosen.
        val candidates = listOf(
            AdmobNativeAdView(adSize, adTheme, context),
            NativeAdBannerView(adSize, adTheme, context),
            OwnerNativeLayout(adSize, adTheme, context)
        )
        val view = candidates.firstOrNull { it.isNetworkEnabled() }
        // In this branch onStart is never sent; the callback only hears false.
        if (view == null) {
            visibility = View.GONE
            callback?.onVisibilityChanged(false)
            return
        }
        adView = view
        // Clearing old children first makes a repeated loadAd replace the previous ad view instead
        // of stacking a second one.
        removeAllViews()
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        callback?.onStart()
        // The listener is set before requestAd, so a result delivered during the request itself
        // still reaches it.
        view.onLoadFinishedListener = { loaded ->
            if (loaded) view.showAd()
            visibility = if (loaded) View.VISIBLE else View.GONE
            callback?.onVisibilityChanged(loaded)
        }
        view.requestAd()
    }

    /** The exit dialog shows the large rectangle card. */
    fun populateExitApp() {
        // Setting the size first makes every candidate built in this loadAd call use the rectangle
        // size.
        adSize = AdSize.Rectangle
        loadAd()
    }
}
