/*
 * Loads and shows a Google Mobile Ads interstitial within the BaseInterstitial flow, using
 * settings that are cached as Gson JSON under "KEY_AD_NETWORK_" plus a model class name. loadAd
 * requests an ad with the Gg full unit id. loadCallback reports the result through onAdLoadResult,
 * keeps the loaded ad and attaches fullScreenCallback to it. When the ad is dismissed or fails to
 * show, that callback clears the ad and app.isAdDisplayed, then calls onAdClosed. isAdReady
 * depends only on whether an ad is currently held.
 */
package ads2

import adbase.BaseInterstitial
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ixbevia.nextlibabc.app.NextGenApp
import com.ixbevia.nextlibabc.data.model.AdType
import com.ixbevia.nextlibabc.data.model.sub.AppInfo
import com.ixbevia.nextlibabc.data.model.sub.Gg
import com.ixbevia.nextlibabc.data.model.sub.among.AppAmong

class AdConfig(app: NextGenApp) : BaseInterstitial(app) {
    var interstitialAd: InterstitialAd? = null

    override fun loadAd() {
        val json = cache.getString("KEY_AD_NETWORK_" + Gg::class.java.name)
        // The cached Gg config and its full unit id must be present, because the !! on the next
        // call throws when either is null.
        val googleBid: Gg? = if (!json.isNullOrEmpty()) cache.gson.fromJson(json, Gg::class.java) else null
        val request: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            app,
            googleBid!!.full!!,
            request,
            loadCallback
        )
    }

    override fun adType(): AdType = AdType.Admob

    override fun isAdReady(): Boolean = interstitialAd != null

    override fun isAdEnabled(): Boolean {
        val googleJson = cache.getString("KEY_AD_NETWORK_" + Gg::class.java.name)
        val googleBid: Gg? = if (!googleJson.isNullOrEmpty()) cache.gson.fromJson(googleJson, Gg::class.java) else null
        val amongJson = cache.getString("KEY_AD_NETWORK_" + AppAmong::class.java.name)
        val among: AppAmong? = if (!amongJson.isNullOrEmpty()) cache.gson.fromJson(amongJson, AppAmong::class.java) else null
        val infoJson = cache.getString("KEY_AD_NETWORK_" + AppInfo::class.java.name)
        val live: AppInfo? = if (!infoJson.isNullOrEmpty()) cache.gson.fromJson(infoJson, AppInfo::class.java) else null
        // Four cached configs must all agree: a non-empty Gg full id, an AppAmong with gg above 0,
        // an AppInfo whose live is 1, and a Gg enable of 1. The && chain stops at the first false
        // term, so googleBid!! is reached only after googleBid?.full has shown that googleBid is
        // non-null.
        return googleBid?.full?.isNotEmpty() == true && among != null && among.gg > 0 && live?.live == 1 && googleBid!!.enable ==  1
    }

    private val loadCallback: InterstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            onAdLoadResult(false)
            // Dropping the reference keeps isAdReady false until a later load succeeds.
            interstitialAd = null
        }

        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            onAdLoadResult(true)
            interstitialAd = ad
            // Attaching the callback to each newly loaded ad is what lets dismissal and show
            // failures reach onAdClosed.
            ad.fullScreenContentCallback = fullScreenCallback
        }
    }

    private val fullScreenCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                app.isAdDisplayed = false
                interstitialAd = null
                onAdClosed(true)
                super.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError)
                // Once an interstitial has failed to show it is discarded, so the next show needs
                // a fresh load.
                interstitialAd = null
                app.isAdDisplayed = false
                onAdClosed(false)
            }
        }
}
