/*
 * Fetches the top-app campaign and decrypts it only to read its sign and status. The sign is
 * always stored. Status 4 stores the raw encrypted data for fetchTopAdsModel, and status 3 stores
 * an empty string, which that function treats as nothing. Any other status keeps the earlier
 * campaign.
 */
package sdk.repository

import android.content.Context
import app.ads2.AdPayloads
import app.ads3.AdPrefs
import app.ads3.md5
import com.google.gson.Gson
import com.ixbevia.nextlibabc.data.api.model.ads.CampaignModel
import crypto.CryptoUtils

suspend fun getTopAds(sdkRepository: SdkRepository, appContext: Context) {
    val response = try {
        val base_url = "https://top.backend.example"
        val payload = AdPayloads.buildTopAppsPayload(appContext)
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
    if (response == null) {
        return
    }

    val campaignModel = try {
        // A null data field throws inside the try, ending as a null campaign, so nothing is
        // stored.
        val data = response.data!!

        val decrypted = CryptoUtils.decrypt(data)

        val gson = Gson()
        gson.fromJson(decrypted, CampaignModel::class.java)
    } catch (e: Exception) {
        null
    }
    campaignModel?.also {

        if (AdPrefs.instance == null) {
            AdPrefs.instance = AdPrefs(appContext)
        }
        val prefs = AdPrefs.instance!!
        prefs.putString2("key_top_apps_sign", it.sign)
        if (it.status == 4) {
            // The encrypted string is stored rather than the decrypted JSON, so fetchTopAdsModel
            // decrypts it again.
            prefs.putString2("key_Ads_TopApp", response.data!!)
        } else if (it.status == 3) {
            prefs.putString2("key_Ads_TopApp", "")
        }
    }
}
