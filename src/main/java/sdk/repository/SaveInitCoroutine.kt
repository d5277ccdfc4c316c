/*
 * Persists parts of an init response into ad preferences as JSON strings, with one key per model
 * type. Invoking it reuses the shared AdPrefs instance or creates and registers one, then writes
 * each of seven values. A missing value gets an empty string, so a value left from an earlier init
 * is overwritten rather than kept. When info is null, nothing is written at all.
 */
package sdk.repository

import android.content.Context
import app.ads3.AdPrefs
import com.ixbevia.nextlibabc.data.model.sub.AppInfo
import com.ixbevia.nextlibabc.data.model.sub.Gg
import com.ixbevia.nextlibabc.data.model.sub.InitInfo
import com.ixbevia.nextlibabc.data.model.sub.MaxBid
import com.ixbevia.nextlibabc.data.model.sub.MyAss
import com.ixbevia.nextlibabc.data.model.sub.among.AppAmong
import com.ixbevia.nextlibabc.data.model.sub.among.RewardAmong
import com.ixbevia.nextlibabc.data.model.sub.refresh.ShowDuration

class SaveInitCoroutine(private val context: Context, private val info: InitInfo?) {

    operator fun invoke() {

        // The new instance is stored in AdPrefs.instance so that later callers reuse it.
        val prefs = AdPrefs.instance ?: AdPrefs(context).also { AdPrefs.instance = it }

        if (info != null) {

            val gson = prefs.gson

            // An empty string is written when either networkModel or gg is null; the other six
            // blocks follow the same pattern.
            info.networkModel?.gg?.let {
                // Each key is the prefix plus the model's fully qualified class name, so any
                // reader must build its key from the same class.
                prefs.saveString("KEY_AD_NETWORK_" + Gg::class.java.name, gson.toJson(it))
            } ?: prefs.saveString("KEY_AD_NETWORK_" + Gg::class.java.name, "")

            info.networkModel?.maxBid?.let {
                prefs.saveString("KEY_AD_NETWORK_" + MaxBid::class.java.name, gson.toJson(it))
            } ?: prefs.saveString("KEY_AD_NETWORK_" + MaxBid::class.java.name, "")

            info.networkModel?.myAss?.let {
                prefs.saveString("KEY_AD_NETWORK_" + MyAss::class.java.name, gson.toJson(it))
            } ?: prefs.saveString("KEY_AD_NETWORK_" + MyAss::class.java.name, "")

            info.appInfo?.let {
                prefs.saveString("KEY_AD_NETWORK_" + AppInfo::class.java.name, gson.toJson(it))
            } ?: prefs.saveString("KEY_AD_NETWORK_" + AppInfo::class.java.name, "")

            // Only inDuration is read from duraModel here, and it is stored under the ShowDuration
            // class name.
            info.duraModel?.inDuration?.let {
                prefs.saveString("KEY_AD_NETWORK_" + ShowDuration::class.java.name, gson.toJson(it))
            } ?: prefs.saveString("KEY_AD_NETWORK_" + ShowDuration::class.java.name, "")

            // appAmong and rewardAmong both come from amongModel, so a null amongModel clears both
            // keys.
            info.amongModel?.appAmong?.let {
                prefs.saveString("KEY_AD_NETWORK_" + AppAmong::class.java.name, gson.toJson(it))
            } ?: prefs.saveString("KEY_AD_NETWORK_" + AppAmong::class.java.name, "")

            info.amongModel?.rewardAmong?.let {
                prefs.saveString("KEY_AD_NETWORK_" + RewardAmong::class.java.name, gson.toJson(it))
            } ?: prefs.saveString("KEY_AD_NETWORK_" + RewardAmong::class.java.name, "")

        }
    }
}
