/*
 * Reads the encrypted campaign stored under key_Ads_TopApp, decrypts it and parses it. It returns
 * one of its ads models, or null when nothing is stored, decoding fails or the list is empty.
 */
package sdk.repository

import android.content.Context
import app.ads3.AdPrefs
import com.google.gson.Gson
import com.ixbevia.nextlibabc.data.api.model.ads.AdsModel
import com.ixbevia.nextlibabc.data.api.model.ads.CampaignModel
import crypto.CryptoUtils

fun fetchTopAdsModel(appContext: Context) : AdsModel?{
    if (AdPrefs.instance == null) {
        AdPrefs.instance = AdPrefs(appContext)
    }
    val prefs = AdPrefs.instance!!
    val adsForApp = prefs.getStringValue("key_Ads_TopApp")
    var adsModel: AdsModel? = null
    if (adsForApp != null && adsForApp.length > 0) {
        val campaignModel: CampaignModel? = try {
            val decrypted = CryptoUtils.decrypt(adsForApp)
            Gson().fromJson(decrypted, CampaignModel::class.java)
        } catch (e: Exception) {
            null
        }
        val list = campaignModel?.adsModels

        if (list != null && list.isNotEmpty()) {
            // Picks an index uniformly from the list; with three ads, any of 0, 1 or 2.
            adsModel = list[(0..list.size - 1).random()]
        }
    }
    return adsModel;
}
