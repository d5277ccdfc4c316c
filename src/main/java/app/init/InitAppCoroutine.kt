package app.init

import com.ixbevia.nextlibabc.app.NextGenApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.initApp(app: NextGenApp) {

    val initAdsJob = async {
        val localInitModel = withContext(Dispatchers.Default) {
            fetchInitInfo(app,app.mainGate)
        }

        localInitModel?.let {
            withContext(Dispatchers.IO) {
                saveInitCoroutine(app,it)
            }
            val initSaved = true
            app.prefsUtils.prefs.edit().putBoolean("key_Ads_Init_Done", initSaved).apply()

        }
    }

    // Referrer tracking runs once and must finish before the ad requests start.
    if (!app.prefsUtils.prefs.getBoolean("Key_Referer_state", false)) {
        val logReferrerJob = async {
            withContext(Dispatchers.IO) {
                trackingCoroutine(app,app.mainGate)
            }
        }
        logReferrerJob.join()


    }

    val topAdsJob = async {
        withContext(Dispatchers.IO) {
            topAdsCoroutine(app,app.mainGate)
        }
    }

    val relateAdsJob = async {
        withContext(Dispatchers.IO) {
            relateAdsCoroutine(app,app.mainGate)
        }
    }

    // All three jobs must finish before the ad-init flag is read below.
    topAdsJob.join()
    relateAdsJob.await()
    initAdsJob.await()


    // The flag is only set once fetched init data has been saved.
    if (app.prefsUtils.prefs.getBoolean("key_Ads_Init_Done",false))
        app.adManager.initAds()

    app.adsController!!.onAppInitialized()

}
