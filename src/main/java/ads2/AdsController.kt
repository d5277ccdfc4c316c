/*
 * Coordinates interstitial showing on the main thread. AdsHandler calls refreshCurrentActivityAd,
 * which asks the shared AdConfig interstitial to showAd. If the current activity is an
 * InterstitialScreen with an InterstitialHolder in adsByActivity, that holder is asked as well.
 * onDismiss records the first time an ad was shown, passes the event on to listener, and then
 * refreshes again.
 */
package ads2

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.callback.DismissCallback
import app.base.InterstitialScreen
import com.ixbevia.nextlibabc.app.NextGenApp

class AdsController(val nextGenApp: NextGenApp) : DismissCallback {

    var listener: DismissCallback? = null
    var lastShownTime = -1L
    var wasShown = false

    companion object {
        var instance: AdsController? = null
    }

    var isLoading = false

    /** Runs refreshCurrentActivityAd on the main thread while it has a target. */
    var adsHandler: AdsHandler? = AdsHandler(this)

    init {
        // Every new controller replaces the shared instance.
        instance = this
    }

    class AdsHandler(var target: AdsController?) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            target?.refreshCurrentActivityAd()
        }
    }

    /** Called on each activity resume: (re)loads the interstitials the config enables. */
    fun startExecuting() {
        // Clearing pending messages first means repeated calls lead to a single refresh.
        adsHandler?.removeCallbacksAndMessages(null)
        adsHandler?.sendEmptyMessage(0)
    }

    /** Called once the ad config has been fetched and saved. */
    fun onAppInitialized() {
        startExecuting()
    }
    
    val adsByActivity: MutableMap<InterstitialScreen, InterstitialHolder> = HashMap()
    val interstitialManager = AdConfig(nextGenApp)

    fun refreshCurrentActivityAd() {
        interstitialManager.showAd()
        val activity = nextGenApp.currentActivity
        if (activity is InterstitialScreen) {
            if (adsByActivity.containsKey(activity)) {
                adsByActivity[activity]!!.showAd()
            }
        }
    }

    override fun onDismiss(isAnyAdsShown: Boolean) {
        // The time is recorded only when an ad was shown and wasShown is false.
        if (isAnyAdsShown && !wasShown) lastShownTime = System.currentTimeMillis()
        listener?.onDismiss(isAnyAdsShown)
        refreshCurrentActivityAd()
    }
}
