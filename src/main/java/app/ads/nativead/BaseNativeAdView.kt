/*
 * Base for one network's native-ad view. The container sets onLoadFinishedListener and then calls
 * requestAd. A subclass loads its ad, reports through onLoadFinished, and draws the ad in showAd
 * once that report is true. isNetworkEnabled is what the container uses to choose among the
 * networks.
 */
package app.ads.nativead

import android.content.Context
import android.widget.LinearLayout
import app.ads3.AdPrefs
import app.config.types.AdSize
import app.config.types.ThemeMode
import com.ixbevia.nextlibabc.data.model.AdType

/**
 * One native-ad network inside NextGenNativeAdLayout. isNetworkEnabled() tells whether the stored config
 * enables the network, requestAd() starts a request (doLoadAd() by default), onLoadFinished reports
 * its result and showAd() then shows the loaded ad in this view.
 */
abstract class BaseNativeAdView(val adSize: AdSize, val adTheme: ThemeMode, context: Context?) :
    LinearLayout(context) {

    /**
     * Read once from the view's context at construction; retryCount dereferences it with !!, so it
     * throws if this stayed null.
     */
    val nextGenSharePreferenceUtils: AdPrefs? = AdPrefs.getInstance(getContext())

    /** Told with true when an ad arrived, false when the request failed. */
    var onLoadFinishedListener: ((Boolean) -> Unit)? = null

    abstract val adType: AdType
    abstract val adPlacementId: String?

    abstract fun isNetworkEnabled(): Boolean
    open fun isAdReady(): Boolean = false
    abstract fun showAd()

    open fun isFullScreenAd(): Boolean = false

    /**
     * By default this calls doLoadAd, which is empty here, so a subclass that overrides neither
     * never reports a result.
     */
    open fun requestAd() {
        doLoadAd()
    }

    open fun doLoadAd() {
    }

    /** Failed requests counted so far for this network, under key_Count_Retry_Native_<type>. */
    val retryCount: Int
        get() = nextGenSharePreferenceUtils!!.prefs.getInt("key_Count_Retry_Native_" + adType.name, 0)

    /**
     * With no listener set this does nothing, so a result reported before the container wires the
     * listener is lost.
     */
    fun onLoadFinished(loaded: Boolean) {
        onLoadFinishedListener?.invoke(loaded)
    }
}
