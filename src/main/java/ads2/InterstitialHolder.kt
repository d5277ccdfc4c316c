/*
 * Implements BaseInterstitial with an AppLovin MAX interstitial, configured from the MaxBid JSON
 * cached under "KEY_AD_NETWORK_" plus the class name. The class is also the ad's MaxAdListener. It
 * turns load callbacks into onAdLoadResult, and hide or display-failure callbacks into onAdClosed,
 * while keeping app.isAdDisplayed in step with display and hiding.
 */
package ads2

import adbase.BaseInterstitial
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ixbevia.nextlibabc.app.NextGenApp
import com.ixbevia.nextlibabc.data.model.AdType
import com.ixbevia.nextlibabc.data.model.sub.MaxBid

class InterstitialHolder(app: NextGenApp) : BaseInterstitial(app),
    MaxAdListener {
    var interstitialAd: MaxInterstitialAd? = null

    override fun loadAd() {
        val json = cache.getString("KEY_AD_NETWORK_" + MaxBid::class.java.name)
        val maxBid: MaxBid? = if (!json.isNullOrEmpty()) cache.gson.fromJson(json, MaxBid::class.java) else null
        // Each load builds a new ad bound to the current activity, which replaces the previous
        // one. A cached MaxBid with a full id is required, or the !! throws.
        interstitialAd = MaxInterstitialAd(maxBid!!.full!!, app.currentActivity)
        interstitialAd!!.setListener(this)
        interstitialAd!!.loadAd()
    }

    override fun adType(): AdType {
        return AdType.Max
    }

    override fun isAdReady(): Boolean {
        return interstitialAd?.isReady == true
    }

    override fun isAdEnabled(): Boolean {
        val json = cache.getString("KEY_AD_NETWORK_" + MaxBid::class.java.name)
        val maxBid: MaxBid? = if (!json.isNullOrEmpty()) cache.gson.fromJson(json, MaxBid::class.java) else null
        // A missing config gives false. The ad is enabled only when enable is 1 and the full id is
        // non-empty.
        return maxBid?.enable == 1 && maxBid.full?.isNotEmpty() == true
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        onAdLoadResult(true)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        app.isAdDisplayed = true
    }

    override fun onAdHidden(maxAd: MaxAd) {
        app.isAdDisplayed = false
        onAdClosed(true)
    }

    override fun onAdClicked(maxAd: MaxAd) {
    }

    override fun onAdLoadFailed(s: String, maxError: MaxError) {
        onAdLoadResult(false)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        // A display failure is reported as a close without a shown ad, and app.isAdDisplayed is
        // left unchanged.
        onAdClosed(false)
    }
}
