/*
 * Runs the app's startup sequence in the caller's scope. SDK init, an optional tracking step and
 * two ad fetches run as async jobs, and the function returns only after all of them end. A
 * non-null init result is saved and recorded as the "key_Ads_Init_Done" preference. That
 * preference then gates the app-open ad, and adsController is notified last.
 */
package app.init

import com.ixbevia.nextlibabc.app.NextGenApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import sdk.repository.SaveInitCoroutine
import sdk.repository.TrackingCoroutine
import sdk.repository.getAdsForApp
import sdk.repository.getTopAds
import sdk.repository.initSdk

suspend fun CoroutineScope.initApp(app: NextGenApp) {

    val initAdsJob = async {
        val localInitModel = withContext(Dispatchers.Default) {
            initSdk(app.mainGate, app)
        }

        localInitModel?.let {
            withContext(Dispatchers.IO) {
                SaveInitCoroutine(app,it)()
            }
            val initSaved = true
            app.nextGenSharePreferenceUtils.prefs.edit().putBoolean("key_Ads_Init_Done", initSaved).apply()

        }
    }

    // This step runs only while "Key_Referer_state" is unset. The join holds back both ad fetches
    // until tracking finishes, while the init job keeps running.
    if (!app.nextGenSharePreferenceUtils.prefs.getBoolean("Key_Referer_state", false)) {
        val logReferrerJob = async {
            withContext(Dispatchers.IO) {
                TrackingCoroutine(app,app.mainGate)()
            }
        }
        logReferrerJob.join()


    }

    val topAdsJob = async {
        withContext(Dispatchers.IO) {
            getTopAds(app.mainGate, app)
        }
    }

    val relateAdsJob = async {
        withContext(Dispatchers.IO) {
            getAdsForApp(app.mainGate, app)
        }
    }

    topAdsJob.join()
    relateAdsJob.await()
    initAdsJob.await()


    // The flag is persisted, so a value stored by an earlier launch also counts here.
    if (app.nextGenSharePreferenceUtils.prefs.getBoolean("key_Ads_Init_Done",false))
        app.getAdManager().loadAppOpenAd()

    // Requires adsController to be set, because !! throws otherwise.
    app.adsController!!.onAppInitialized()

}
