/*
 * Reads the encrypted ad list stored under key_Ads_For_App, decrypts it and parses it. Its ads
 * models are returned in a new list. A missing, empty or unreadable stored value gives an empty
 * list.
 */
package sdk.repository

import android.content.Context
import app.ads3.AdPrefs
import com.google.gson.Gson
import com.ixbevia.nextlibabc.data.api.model.ads.AppForOtherModel
import crypto.CryptoUtils

fun fetchAdsForApp(appContext: Context) :  ArrayList<Any> {
    // The AdPrefs singleton is created from the passed context when no instance exists yet.
    if (AdPrefs.instance == null) {
        AdPrefs.instance = AdPrefs(appContext)
    }
    val prefs = AdPrefs.instance!!
    val adsForApp = prefs.getStringValue("key_Ads_For_App")
    var appForOtherModel : AppForOtherModel? = null
    if (adsForApp != null && adsForApp.length > 0) {
        val gson = Gson()
        // Data that can't be decrypted or parsed yields an empty list rather than an error.
        appForOtherModel = try {
            val decrypted = CryptoUtils.decrypt(adsForApp)
            gson.fromJson(decrypted, AppForOtherModel::class.java)
        } catch (e: Exception) {
            null
        }
    }
    val ads = ArrayList<Any>()
    appForOtherModel?.adsModels?.let {
        if (it.isNotEmpty()) {
            ads.addAll(it)
        }
    }
    return ads
}
