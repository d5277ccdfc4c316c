/*
 * Loads an AdMob native ad and renders it into one of three inflated layouts inside this
 * BaseNativeAdView. The placement id and the on/off switch both come from the Gg config cached as
 * JSON in preferences; Small uses the native banner settings and other sizes the native ones.
 * requestAd builds an AdLoader whose forNativeAd callback stores the ad and whose listener reports
 * through onLoadFinished, counting failures in preferences. showAd does nothing until an ad is
 * stored, then rebuilds the views, binds the assets, styles them for adTheme and registers the ad.
 */
package ads.nativead.views

import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.applovin.exoplayer2.a.PaletteBackgroundListener
import com.faketextmessage.waprank.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import com.ixbevia.nextlibabc.data.model.AdType
import com.ixbevia.nextlibabc.data.model.sub.AppInfo
import com.ixbevia.nextlibabc.data.model.sub.Gg
import app.ads.nativead.BaseNativeAdView
import app.config.types.AdSize
import app.config.types.ThemeMode
import nativead.NativeAdColorScheme
import nativead.applyStyle
import nativead.isHeadlineOnly

/**
 * Each instance holds at most one loader and one loaded ad; a new requestAd replaces the loader
 * and each new load result replaces nativeAd.
 */
class AdmobNativeAdView(
    adSize: AdSize,
    adTheme: ThemeMode,
    context: Context,
) : BaseNativeAdView(
    adSize,
    adTheme,
    context
) {

    /**
     * Kept from the last requestAd so isAdReady can query it; null until the first request.
     */
    private var adLoader: AdLoader? = null
    /**
     * Set by the forNativeAd callback; showAd reads it and renders nothing while it is null.
     */
    private var nativeAd: NativeAd? = null

    companion object {
        const val baseIndex = 0
    }

    /**
     * Builds a fresh loader and starts a new native ad request.
     */
    override fun requestAd() {
        val applicationContext = context

        // adPlacementId is read from the cached Gg config on every call, so a Small view requests
        // the nativeBannerAds id and any other size the nativeAds id.
        val builder = AdLoader.Builder(applicationContext, adPlacementId!!)

        try {
            builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(1)
                    .build()
            )
        } catch (e: RemoteException) {
            // A failure here is only logged; the request still goes ahead without these options.
            Log.w("AdmobNativeAdView", "Failed to specify native ad options", e)
        }

        // Keep the loaded native ad so it can be rendered later.
        builder.forNativeAd { nativeAd ->
            this@AdmobNativeAdView.nativeAd = nativeAd
        }

        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // The preference utils must be set before a load can fail.
                val preferenceUtils = nextGenSharePreferenceUtils!!
                val adType = adType
                // A local value only: the inherited retryCount plus one is written to preferences,
                // e.g. retryCount 2 stores 3 under key_Count_Retry_Native_Admob, while the field
                // itself is left as it was.
                val retryCount = retryCount + 1
                preferenceUtils.prefs.edit()
                    .putInt(
                        "key_Count_Retry_Native_" + adType.name,
                        retryCount
                    )
                    .apply()
                // Failure is reported to the base class after the count is saved.
                onLoadFinished(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                onLoadFinished(true)
            }
        })

        adLoader = builder.build()

        val adRequest = AdRequest.Builder().build()
        // The request carries no extra parameters; the outcome arrives through the callbacks set
        // above.
        adLoader!!.loadAd(adRequest)
    }

    /**
     * True only when the Gg config is cached, the switch for this size is on (native banner for
     * Small, native for others) and the cached AppInfo has live equal to 1; e.g. a Small view with
     * the banner switch on but no AppInfo gives false, since a null live is not 1.
     */
    override fun isNetworkEnabled(): Boolean {
        // The ad network config is cached as JSON in the preferences.
        val googleAdsUtils = nextGenSharePreferenceUtils!!
        val googleAdsJson = googleAdsUtils.getStringValue(
            "KEY_AD_NETWORK_${Gg::class.java.name}"
        )
        // An empty or missing string yields null instead of a parse attempt, which makes the
        // result false.
        val googleAdsModel = (if (!googleAdsJson.isNullOrEmpty()) googleAdsUtils.gson.fromJson(googleAdsJson, Gg::class.java) else null) as Gg?
        val appInfoUtils = nextGenSharePreferenceUtils!!
        val appInfoJson = appInfoUtils.getStringValue(
            "KEY_AD_NETWORK_${AppInfo::class.java.name}"
        )
        val appInfoModel = (if (!appInfoJson.isNullOrEmpty()) appInfoUtils.gson.fromJson(appInfoJson, AppInfo::class.java) else null) as AppInfo?

        return if (googleAdsModel != null) {
            ((adSize != AdSize.Small && googleAdsModel.isNativeEnable()) || (adSize == AdSize.Small && googleAdsModel.isNativeBannerEnable())) && appInfoModel?.live == 1
        } else false

    }

    override fun isAdReady(): Boolean {
        // No loader exists before the first requestAd, so the answer is false.
        val loader = adLoader ?: return false
        return try {
            loader.isLoading
        } catch (e: RemoteException) {
            // A RemoteException from the SDK is logged and treated as false.
            Log.w("AdmobNativeAdView", "Failed to check if ad is loading.", e)
            false
        }
    }

    /**
     * Each call discards the previous render with removeAllViews and rebuilds the whole tree from
     * the stored ad.
     */
    override fun showAd() {

        // Hiển thị quảng cáo gốc, sử dụng mẫu tùy chỉnh.
        nativeAd?.let { nativeAd ->
            removeAllViews()

            // Chosen by enum position: ordinal 0 gets the banner layout, 1 the adaptive layout,
            // and every later value the rectangle layout.
            val layout = when (adSize.ordinal) {
                0 -> R.layout.item_admob_native_banner_in_recycler_view
                1 -> R.layout.item_admob_native_adaptive_view
                else -> R.layout.item_admob_native_rectangle_view
            }

            val adView = LayoutInflater.from(context).inflate(layout, null, false)

            // Small views wrap their height; all other sizes fill the parent in both directions.
            addView(adView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, if (adSize == AdSize.Small) LinearLayout.LayoutParams.WRAP_CONTENT else LinearLayout.LayoutParams.MATCH_PARENT))

            val nativeAdView: NativeAdView = adView.findViewById(R.id.nativeAdView)

            val isHeaderOnly = adSize == AdSize.Small

            // Đặt các thuộc tính dữ liệu quảng cáo.
            val adStore = nativeAd.store
            val advertiser = nativeAd.advertiser
            val headline = nativeAd.headline
            val callToAction = nativeAd.callToAction
            val rating = nativeAd.starRating
            val icon = nativeAd.icon
            val adPrice = nativeAd.price

            // Hiển thị các thành phần dữ liệu quảng cáo trong chế độ xem tùy chỉnh.
            val headlineView = nativeAdView.findViewById<TextView>(R.id.primary)
            val ratingBar = nativeAdView.findViewById<RatingBar>(R.id.ratingBar)
            val callToActionView = nativeAdView.findViewById<TextView>(R.id.cta)
            val iconView = nativeAdView.findViewById<ImageView>(R.id.native_ad_icon_image)

            // Views assigned to the NativeAdView are the ones the SDK ties to this ad.
            nativeAdView.iconView = iconView
            nativeAdView.callToActionView = callToActionView

            nativeAdView.headlineView = headlineView
            headlineView.text = headline

            callToActionView.text = callToAction

            // A missing or zero rating hides the bar and leaves it unregistered, e.g. starRating
            // 4.5 shows four and a half stars while 0.0 hides the bar.
            if (rating != null && rating > 0) {
                ratingBar.visibility = View.VISIBLE
                ratingBar.rating = rating.toFloat()
                nativeAdView.starRatingView = ratingBar
            } else {
                ratingBar.visibility = View.GONE
            }

            // Without an icon the image view is hidden, but it stays registered as iconView.
            if (icon != null) {
                iconView.visibility = View.VISIBLE
                iconView.setImageDrawable(icon.drawable)
            } else {
                iconView.visibility = View.GONE
            }

            val adSubText = nativeAdView.findViewById<TextView>(R.id.secondary)
            // Sub line priority: the store when isHeadlineOnly holds, else a non-empty advertiser,
            // else a non-empty price, else blank text; only the field shown is registered with the
            // ad view.
            if (isHeaderOnly) {
                if (isHeadlineOnly(nativeAd)) {
                    nativeAdView.storeView = adSubText
                    adSubText.text = adStore
                } else if (!advertiser.isNullOrEmpty()) {
                    nativeAdView.advertiserView = adSubText
                    adSubText.text = advertiser
                } else if (!adPrice.isNullOrEmpty()) {
                    nativeAdView.priceView = adSubText
                    adSubText.text = adPrice
                } else {
                    adSubText.text = ""
                }
            } else {
                if (isHeadlineOnly(nativeAd)) {
                    nativeAdView.storeView = adSubText
                    adSubText.text = adStore
                } else if (!advertiser.isNullOrEmpty()) {
                    nativeAdView.advertiserView = adSubText
                    adSubText.text = advertiser
                } else if (!adPrice.isNullOrEmpty()) {
                    nativeAdView.priceView = adSubText
                    adSubText.text = adPrice
                } else {
                    adSubText.text = ""
                }
            }

            // Larger layouts also show the body text and the media view.
            if (!isHeaderOnly) {
                val body = nativeAd.body
                val bodyText = nativeAdView.findViewById<TextView>(R.id.body)
                val layoutMedia = nativeAdView.findViewById<ViewGroup>(R.id.myLayoutMediaViewContainer)


                // The body view and the media container are looked up as nullable, so a layout
                // without them skips that part.
                if (bodyText != null) {
                    bodyText.text = body
                    nativeAdView.bodyView = bodyText
                }
                layoutMedia?.removeAllViews()


                // A new MediaView is created on each render and placed in the just emptied
                // container.
                val mediaView = MediaView(nativeAdView.context)

                layoutMedia?.addView(mediaView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))


                // Without media content the MediaView stays in the container but is not registered
                // with the ad.
                if (nativeAd.mediaContent != null) {
                    mediaView.setMediaContent(nativeAd.mediaContent!!)
                    nativeAdView.mediaView = mediaView


                    if (nativeAd.mediaContent!!.mainImage != null) {
                        val bitmap = nativeAd.mediaContent!!.mainImage!!.toBitmap()
                        // Palette generates asynchronously and hands its result to
                        // PaletteBackgroundListener along with the ad view and the media
                        // container.
                        Palette.from(bitmap).generate(PaletteBackgroundListener(nativeAdView, 3, layoutMedia))
                    }
                }
            } else {
                // Small layouts show no media, so none is registered.
                nativeAdView.mediaView = null
            }

            // Colors are applied for adTheme before the ad is bound.
            val colorScheme = NativeAdColorScheme()
            colorScheme.applyTheme(nativeAdView.context, adTheme)
            applyStyle(nativeAdView, colorScheme)

            // Bound last, after every asset view is assigned, so the SDK sees the final set of
            // views.
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    /**
     * Read fresh from preferences on each access; needs the cached Gg JSON and the chosen id,
     * otherwise the non-null assertions throw a NullPointerException.
     */
    override val adPlacementId: String get() {
        val preferenceUtils = nextGenSharePreferenceUtils!!
        val googleAdsJson = preferenceUtils.getStringValue(
            "KEY_AD_NETWORK_${Gg::class.java.name}"
        )
        val googleAdsModel = (if (!googleAdsJson.isNullOrEmpty()) preferenceUtils.gson.fromJson(googleAdsJson, Gg::class.java) else null) as Gg?
        return if(adSize == AdSize.Small) googleAdsModel!!.nativeBannerAds!!
        else googleAdsModel!!.nativeAds!!
    }

    /**
     * Always Admob, which also fixes the suffix of the failure count key.
     */
    override val adType: AdType get() {
        return AdType.Admob
    }
}
