/*
 * Manages a single app-open ad. loadAppOpenAd fetches an ad when none is usable and the cached Gg
 * config has an app_open unit id, and showAppOpenAd presents it over nextGenApp.currentActivity.
 * Dismissing the ad clears it and starts the next load, so the cycle continues. isLoading blocks
 * overlapping loads, while isShowing and nextGenApp.isAdDisplayed track whether the ad is on
 * screen. loadListener and dismissListener receive the outcomes.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ixbevia.nextlibabc.app.NextGenApp
import com.ixbevia.nextlibabc.data.model.sub.Gg
import java.util.Date
import app.ads3.AdPrefs

class AdManager(val nextGenApp: NextGenApp) {
    var appOpenAd: AppOpenAd? = null
    var loadListener: AdsListener? = null
    var isShowing = false
    var isLoading = false
    val cache: AdPrefs = AdPrefs.getInstance(nextGenApp)!!
    var dismissListener: AdCloseCallback? = null
    /**
     * Despite the name, this is set when an ad finishes loading, and isAdAvailable uses it to age
     * out a stale ad.
     */
    private var lastShownTime: Long = 0

    interface AdCloseCallback {
        fun onDismissed()
    }

    fun loadAppOpenAd() {
        val json = cache.getString("KEY_AD_NETWORK_" + Gg::class.java.name)
        val googleAdsModel: Gg? = if (!json.isNullOrEmpty()) cache.gson.fromJson(json, Gg::class.java) else null
        // A new load starts only when no usable ad is held and a unit id is configured.
        if (!isAdAvailable() && googleAdsModel?.app_open?.isNotEmpty() == true) {
            if (!isLoading) {
                isLoading = true
                val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        isLoading = false
                        loadListener?.onAdsFailed()
                    }

                    override fun onAdLoaded(myAppOpenAd: AppOpenAd) {
                        super.onAdLoaded(myAppOpenAd)
                        appOpenAd = myAppOpenAd
                        lastShownTime = Date().time
                        isLoading = false
                        loadListener?.onAdsLoaded()
                    }
                }
                val request: AdRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    nextGenApp,
                    googleAdsModel.app_open!!,
                    request,
                    loadCallback
                )
                // Returning here skips the fallback reports below, so loadListener hears about
                // this load only from the callbacks.
                return
            }
        }
        // If an ad is already usable, this reports loaded; with no unit id it reports failed.
        // While a load is in progress it reports nothing.
        if (googleAdsModel?.app_open?.isNotEmpty() == true) {
            if (isAdAvailable()) loadListener?.onAdsLoaded()
        } else loadListener?.onAdsFailed()
    }

    fun isAdAvailable(): Boolean {
        // 4 * 60 * 60 * 1000 = 14,400,000 ms, which fits in an Int. For example, an ad loaded at
        // time T counts as available until T + 14,399,999.
        return appOpenAd != null && (Date().time - lastShownTime < 4 * 60 * 60 * 1000)
    }

    fun showAppOpenAd() {
        // If an ad is already showing, none is usable or there is no current activity, the method
        // falls through to loadAppOpenAd.
        if (!isShowing && isAdAvailable() && nextGenApp.currentActivity != null) {
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        super.onAdDismissedFullScreenContent()
                        appOpenAd = null
                        isShowing = false
                        nextGenApp.isAdDisplayed = false
                        dismissListener?.onDismissed()
                        // Starting the next load right after dismissal means an ad can be ready
                        // for the next show.
                        loadAppOpenAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        isShowing = true
                        nextGenApp.isAdDisplayed = true
                    }
                }
            val time = Date().time
            // This stores the moment of the show request in prefs; nothing in this class reads the
            // value.
            cache.prefs.edit().putLong("key_Last_Show_Time_AppOpenTime", time).apply()
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd!!.show(nextGenApp.currentActivity!!)
        } else loadAppOpenAd()
    }
}
