/*
 * Sends a version payload and an md5 of the current Unix time in seconds to the ad backend. The
 * response data is stored still encrypted under key_Ads_For_App, where fetchAdsForApp decodes it
 * later.
 */
package sdk.repository

import android.content.Context
import app.ads2.AdPayloads
import app.ads3.AdPrefs
import app.ads3.md5

suspend fun getAdsForApp(sdkRepository: SdkRepository, appContext: Context): Boolean {
    val response = try {
        val base_url = "https://apps.backend.example"
        val payload = AdPayloads.buildVersionPayload(appContext)
        // Milliseconds are cut to whole seconds, so 12345678 ms becomes "12345".
        val currentTimeStamp = (System.currentTimeMillis() / 1000).toString()
        val hashed = currentTimeStamp.md5()
        sdkRepository.api.fuckData(
            base_url,
            payload,
            hashed
        )
    } catch (e: Exception) {
        null
    }
    if (AdPrefs.instance == null) {
        AdPrefs.instance = AdPrefs(appContext)
    }
    val prefs = AdPrefs.instance!!

    // A failed request or null data leaves the stored value untouched; the result is true on every
    // path.
    response?.also {
        it.data?.let { data ->
            prefs.putString2("key_Ads_For_App", data)
        }
    }
    return true
}
