package adbase

import app.ads3.AdPrefs
import app.callback.DismissCallback
import com.ixbevia.nextlibabc.app.NextGenApp
import com.ixbevia.nextlibabc.data.model.AdType

/**
 * One interstitial network. showAd() (re)loads the ad when its config enables it and none is
 * ready; a failed load waits RETRY_GAP_MS before the next try. Closing reports to [listener].
 */
abstract class BaseInterstitial(val app: NextGenApp) {
    /**
     * The getInstance result is asserted non-null, so construction throws if it returns null.
     */
    val cache: AdPrefs = AdPrefs.getInstance(app)!!
    var listener: DismissCallback? = null
    var isLoading = false

    abstract fun loadAd()
    abstract fun adType(): AdType
    abstract fun isAdReady(): Boolean
    abstract fun isAdEnabled(): Boolean

    fun showAd() {
        // Skips while a load is in flight, while an ad is already ready, or while the config
        // disables this network.
        if (isLoading || isAdReady() || !isAdEnabled()) return
        val lastRetry = cache.getLastRetryTime(adType(), false)
        // Only failures stamp the time. For example, a load that fails at t blocks new loads until
        // t + 30000 ms.
        if (System.currentTimeMillis() - lastRetry < RETRY_GAP_MS) return
        isLoading = true
        loadAd()
    }

    fun onAdLoadResult(loaded: Boolean) {
        // Cleared on both outcomes. A load that never reports back keeps showAd() blocked.
        isLoading = false
        if (!loaded) cache.setLastRetryTime(adType(), false, System.currentTimeMillis())
    }

    fun onAdClosed(shown: Boolean) {
        listener?.onDismiss(shown)
    }

    companion object {
        const val RETRY_GAP_MS = 30_000L
    }
}
