/*
 * Shows an AppLovin MAX native ad inside this view, picking the ad unit and layout by ad size.
 * Settings come from a MaxBid JSON kept in preferences: isNetworkEnabled checks them and
 * adPlacementId reads them. requestAd builds a loader and a view binder and starts loading, and
 * the listener keeps the loaded ad and view and reports through onLoadFinished. showAd must follow
 * a successful load; it attaches the view, fills in the icon and main image, applies theme colors
 * and tints the media area with the image's dominant color.
 */
package app.nativead

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.palette.graphics.Palette
import app.ads.nativead.BaseNativeAdView
import app.bitmaputil.BitmapUtils
import app.config.types.AdSize
import app.config.types.ThemeMode
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.faketextmessage.waprank.R
import com.ixbevia.nextlibabc.data.model.AdType
import com.ixbevia.nextlibabc.data.model.sub.MaxBid
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import nativead.NativeAdColorScheme
import nativead.applyStyle

class NativeAdBannerView(adSize: AdSize, adTheme: ThemeMode, context: Context?) :
    BaseNativeAdView(adSize, adTheme, context) {
    /**
     * A new loader is created on each requestAd, and the listener uses it to destroy the previous
     * ad.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAdView: MaxNativeAdView? = null
    /**
     * Set only by a successful load; showAd needs both this and nativeAdView to be non-null.
     */
    private var loadedAd: MaxAd? = null
    /**
     * Holds the Picasso target in a field because Picasso keeps targets only weakly, and an
     * unreferenced target could be collected before the image arrives.
     */
    private var previewTarget: Target? = null

    override fun isNetworkEnabled(): Boolean {
        // The Max bid settings are stored as JSON under the model's class name.
        val preferenceUtils = nextGenSharePreferenceUtils!!
        val bidJson = preferenceUtils.getString("KEY_AD_NETWORK_" + MaxBid::class.java.name)
        // A missing or empty JSON means there are no settings, and the network counts as disabled.
        val maxBid = if (bidJson != null && bidJson.isNotEmpty()) {
            preferenceUtils.gson.fromJson(bidJson, MaxBid::class.java)
        } else {
            null
        }
        if (maxBid != null) {
            // Small checks the native banner flag and every other size checks the native flag; for
            // example, Medium with native off and native banner on returns false.
            return if (adSize != AdSize.Small && maxBid.isNativeEnable() || adSize == AdSize.Small && maxBid.isNativeBannerEnable()) {
                true
            } else {
                false
            }
        } else {
            return false
        }
    }

    override fun isFullScreenAd(): Boolean {
        // Always false, since this view shows inline native ads.
        return false
    }

    override val adType: AdType
        get() = AdType.Max
    /**
     * Small uses the native banner unit and other sizes the native unit. The double-bang operators
     * throw when settings are missing or the unit is null, so check isNetworkEnabled first.
     */
    override val adPlacementId: String
        get() {
            val preferenceUtils = nextGenSharePreferenceUtils!!
            val bidJson = preferenceUtils.getString("KEY_AD_NETWORK_" + MaxBid::class.java.name)
            val maxBid = if (bidJson != null && bidJson.isNotEmpty()) {
                preferenceUtils.gson.fromJson(bidJson, MaxBid::class.java)
            } else {
                null
            }
            return if (adSize == AdSize.Small) {
                maxBid!!.nativeBannerAds!!
            } else {
                maxBid!!.nativeAds!!
            }
        }

    /**
     * Starts a MAX native ad load; the result is reported through onLoadFinished,
     * and showAd then shows it.
     */
    override fun requestAd() {
        nativeAdLoader = MaxNativeAdLoader(adPlacementId, context)
        nativeAdLoader!!.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd?) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (loadedAd != null) {
                    // Releases the previous ad before its fields are replaced by the new one.
                    nativeAdLoader!!.destroy(loadedAd)
                }

                // Save ad for cleanup.
                this@NativeAdBannerView.nativeAdView = adView
                this@NativeAdBannerView.loadedAd = ad

                onLoadFinished(true)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (loadedAd != null) {
                    nativeAdLoader!!.destroy(loadedAd)
                    // With loadedAd cleared, a later showAd reports failure instead of showing a
                    // destroyed ad.
                    loadedAd = null
                }

                val preferenceUtils = nextGenSharePreferenceUtils!!
                // Stores retryCount plus one under a key built from adType's name; retryCount
                // comes from the base view.
                preferenceUtils.prefs.edit()
                    .putInt("key_Count_Retry_Native_" + adType.name, retryCount + 1)
                    .apply()

                onLoadFinished(false)
            }

            override fun onNativeAdClicked(ad: MaxAd) {
            }
        })

        // Small uses the small layout, Medium the adaptive medium layout, and any other size the
        // adaptive rectangle layout.
        val nativeAdViewBinder = MaxNativeAdView(
            MaxNativeAdViewBinder.Builder(
                if (adSize == AdSize.Small) {
                    R.layout.native_layout_small
                } else if (adSize == AdSize.Medium) {
                    R.layout.native_layout_medium_adaptive
                } else {
                    R.layout.native_layout_rectangle_adaptive
                }
            )
                .setTitleTextViewId(R.id.primary)
                .setAdvertiserTextViewId(R.id.secondary)
                .setIconImageViewId(R.id.native_ad_icon_image)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta).apply {
                    // Only sizes other than Small bind a media container, and only Medium also
                    // binds body text.
                    if (adSize != AdSize.Small) {
                        setMediaContentViewGroupId(R.id.myLayoutMediaViewContainer)

                        if (adSize == AdSize.Medium) {
                            setBodyTextViewId(R.id.body)
                        }
                    }
                }
                .build(), context
        )
        // The listener above receives the outcome of this load.
        nativeAdLoader!!.loadAd(nativeAdViewBinder)
    }

    override fun showAd() {
        // Shows the ad only when requestAd has loaded one; otherwise it reports failure.
        if (loadedAd != null && nativeAdView != null) {
            // Add ad view to view.
            removeAllViews()

            // Small wraps its content height, while larger sizes fill the parent.
            addView(
                nativeAdView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (adSize == AdSize.Small) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Used only in the branch for sizes other than Small.
            val mainMediaLayout =
                nativeAdView!!.findViewById<FrameLayout>(R.id.myLayoutMediaViewContainer)

            val imageView = nativeAdView!!.findViewById<ImageView>(R.id.native_ad_icon_image)

            // An icon drawable only needs the view made visible, an icon URI alone is fetched with
            // Picasso, and no icon hides the view.
            if (loadedAd!!.nativeAd!!.icon != null && loadedAd!!.nativeAd!!.icon!!.drawable != null) {
                imageView.visibility = View.VISIBLE
            } else if (loadedAd!!.nativeAd!!.icon != null && loadedAd!!.nativeAd!!.icon!!.uri != null) {
                Picasso.get()
                    .load(loadedAd!!.nativeAd!!.icon?.uri)
                    .into(imageView)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }

            // The color scheme is rebuilt from adTheme on every showAd.
            applyStyle(nativeAdView!!,
                NativeAdColorScheme().apply {
                    applyTheme(context, adTheme)
                }
            )

            // Small binds no media container, so the main image step is skipped.
            if (adSize != AdSize.Small) {
                if (loadedAd!!.nativeAd!!.mainImage != null && loadedAd!!.nativeAd!!.mainImage!!.drawable != null) {
                    mainMediaLayout.visibility = View.VISIBLE
                    // The drawable is converted so Palette can read it; generate runs in the
                    // background and sets the background color in its callback.
                    val bitmap =
                        BitmapUtils.drawableToBitmap(
                            loadedAd!!.nativeAd!!.mainImage!!.drawable!!
                        )
                    Palette.Builder(bitmap)
                        .generate { palette ->
                            palette?.dominantSwatch?.let { mainMediaLayout.setBackgroundColor(it.rgb) }
                        }
                } else if (loadedAd!!.nativeAd!!.mainImage != null && loadedAd!!.nativeAd!!.mainImage!!.uri != null) {
                    // With only a URI, the image goes into the layout's own main image view.
                    val previewImage =
                        nativeAdView!!.findViewById<ImageView>(R.id.native_ad_main_image)
                    Picasso.get()
                        .load(
                            loadedAd!!.nativeAd!!.mainImage!!.uri
                        )
                        .placeholder(R.drawable.ic_image_holder_big)
                        .error(R.drawable.ic_image_holder_big)
                        .into(object : Target {
                            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                                // Recycled bitmaps can't be drawn or analyzed, so they are
                                // skipped.
                                if (!bitmap.isRecycled) {
                                    previewImage.setImageBitmap(bitmap)
                                    Palette.Builder(bitmap)
                                        .generate { palette ->
                                            palette?.dominantSwatch?.let { mainMediaLayout.setBackgroundColor(it.rgb) }
                                        }
                                }
                            }

                            // Shows the placeholder set as the error image above.
                            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
                                previewImage.setImageDrawable(errorDrawable)
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                                previewImage.setImageDrawable(placeHolderDrawable)
                            }
                        }.also { previewTarget = it })

                    // Both views become visible before the image arrives, with the placeholder
                    // shown meanwhile.
                    mainMediaLayout.visibility = View.VISIBLE
                    previewImage.visibility = View.VISIBLE
                } else {
                    // When there is no main image at all, the media area is hidden.
                    mainMediaLayout.visibility = View.GONE
                }
            }
        } else {
            // Failure is reported through the same callback the loader uses.
            onLoadFinished(false)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
