/*
 * Renders an in-house native ad inside the base native ad view. doLoadAd marks the view ready at
 * once, then on a main-thread scope fetches the top ads model and reports through onLoadFinished
 * whether one arrived. Once a model is held, showAd inflates a small, medium or rectangle layout
 * by ad size, binds title, description, rating, icon and banner from the model, wires click
 * listeners and applies the theme's colour scheme. isNetworkEnabled reads a JSON config from
 * shared preferences to decide whether native ads are switched on.
 */
package nativeads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.faketextmessage.waprank.R
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel
import com.ixbevia.nextlibabc.data.model.AdType
import com.ixbevia.nextlibabc.data.model.sub.MyAss

import app.ads.nativead.BaseNativeAdView
import app.config.types.AdSize
import app.config.types.ThemeMode

import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nativead.CtaClickListener
import nativead.IconClickListener
import nativead.ImageViewTarget
import nativead.MainImageClickListener
import nativead.NativeAdColorScheme
import nativead.applyStyle

import sdk.repository.SdkRepository
import sdk.repository.fetchTopAdsModel

class OwnerNativeLayout(adSize: AdSize, adTheme: ThemeMode, context: Context) :
    BaseNativeAdView(adSize, adTheme, context) {

    /**
     * The Main dispatcher makes the model assignment and onLoadFinished run on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var adsModel: AdsModel? = null
    private val adLoader = SdkRepository()
    /**
     * Set when loading starts, not when it finishes, so isAdReady is true while the fetch is still
     * running or after it returned null.
     */
    private var adLoaded = false
    /**
     * Kept in a field so the Picasso target for the banner stays strongly referenced while the
     * image loads.
     */
    private var mainImageTarget: ImageViewTarget? = null

    override fun isNetworkEnabled(): Boolean {
        val preferenceUtils = nextGenSharePreferenceUtils!!
        // The key joins a prefix with the MyAss class name. An empty stored string counts as no
        // config, and a missing config makes the method return false.
        val myAss = preferenceUtils.getStringValue(
            "KEY_AD_NETWORK_" + MyAss::class.java.name
        )?.let { it ->
            if (it.isEmpty()) null
            else preferenceUtils.gson.fromJson(it, MyAss::class.java)
        }
        return myAss?.nativeEnable == 1
    }

    override fun showAd() {
        val data = adsModel
        // Without a fetched model nothing is shown and the existing child views remain.
        if (data != null) {
            removeAllViews()
            val layout = LayoutInflater.from(context).inflate(
                when (adSize) {
                    AdSize.Small -> R.layout.native_layout_small
                    AdSize.Medium -> R.layout.native_layout_medium_adaptive
                    else -> R.layout.native_layout_rectangle_adaptive
                }, null, false
            )
            addView(
                layout,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    if (adSize == AdSize.Small) LinearLayout.LayoutParams.WRAP_CONTENT else LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            val context = layout.context
            val isSmall = adSize == AdSize.Small
            val primary = layout.findViewById<TextView>(R.id.primary)
            val body = layout.findViewById<TextView?>(R.id.body)
            val ratingBar: RatingBar = layout.findViewById(R.id.ratingBar)
            val icon: ImageView = layout.findViewById(R.id.native_ad_icon_image)
            val mainImage = layout.findViewById<ImageView?>(R.id.native_ad_main_image)
            val secondary = layout.findViewById<TextView?>(R.id.secondary)
            val cta: TextView = layout.findViewById(R.id.cta)

            // A null or empty icon URL leaves the icon view as the layout defines it.
            data.adsIcon?.takeIf { it.isNotEmpty() }
                ?.let {
                    val request = Picasso.get().load(it)
                    request.noFade()
                    request.placeholder(R.drawable.ic_image_holder_thumb)
                    request.error(R.drawable.ic_image_holder_thumb)
                    request.into(icon)
                }

            ratingBar.rating = data.rate
            ratingBar.visibility = View.VISIBLE
            primary.text = data.randomTitle()
            cta.text = data.actionButton
            cta.setOnClickListener(CtaClickListener(context, data))
            icon.setOnClickListener(IconClickListener(context, data))

            if (isSmall) {
                // Small layouts must contain a secondary text view, and larger ones a main image
                // and a secondary view, or these non-null assertions throw.
                secondary!!.text = data.randomDes()
            } else {
                mainImage!!.visibility = View.VISIBLE
                mainImage.setOnClickListener(MainImageClickListener(context, data))
                (data.adsFeatureBanner?.takeIf { it.isNotEmpty() }
                ?.let {
                    Picasso.get()
                        .load(it)
                        .error(R.drawable.ic_image_holder_big)
                        .placeholder(R.drawable.ic_image_holder_big)
                        .into(ImageViewTarget(mainImage, context).also { mainImageTarget = it })
                })

                body?.text = data.randomDes()
                // The secondary line is shown only when the model has a short description. The
                // body is filled whenever the layout has one.
                if (!data.shortDes.isNullOrEmpty()) {
                    secondary!!.visibility = View.VISIBLE
                    secondary.text = data.randomDes()
                } else {
                    secondary!!.visibility = View.GONE
                }
            }
            val colorScheme = NativeAdColorScheme()
            colorScheme.applyTheme(context, adTheme)
            applyStyle(layout, colorScheme)
        }
    }

    override fun isAdReady(): Boolean {
        return adLoaded
    }

    override fun doLoadAd() {
        adLoaded = true
        scope.launch {
            adsModel = fetchTopAdsModel(context)
            // onLoadFinished gets false when fetchTopAdsModel returns null.
            onLoadFinished(adsModel != null)
        }
    }

    override val adType: AdType get() {
        return AdType.Owner
    }

    override val adPlacementId: String? get() {
        return null;
    }
}
