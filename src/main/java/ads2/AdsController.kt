package ads2

import adcallbacks.DismissCallback
import app.base.InterstitialScreen
import com.ixbevia.nextlibabc.app.NextGenApp

class AdsController(val nextGenApp: NextGenApp) : DismissCallback {

    var listener: DismissCallback? = null
    private var lastShownTime = -1L
    var wasShown = false

    companion object {
        var instance: AdsController? = null
    }
    
    private val adsByActivity: MutableMap<InterstitialScreen, InterstitialHolder> = HashMap()
    private val interstitialManager = AdConfig(nextGenApp)

    fun refreshCurrentActivityAd() {
        // Shows the shared Google interstitial first, then any interstitial registered for the
        // current activity.
        interstitialManager.showAd()
        val activity = nextGenApp.currentActivity
        if (activity is InterstitialScreen) {
            if (adsByActivity.containsKey(activity)) {
                adsByActivity[activity]!!.showAd()
            }
        }
    }

    override fun onDismissed(isAnyAdsShown: Boolean) {
        // The time is recorded only when an ad actually showed and wasShown is false.
        if (isAnyAdsShown && !wasShown) lastShownTime = System.currentTimeMillis()
        listener?.onDismissed(isAnyAdsShown)
        refreshCurrentActivityAd()
    }
}
