/*
 * Keeps ad bookkeeping in one private SharedPreferences file: raw string values, per-type
 * last-retry timestamps with separate native and full-screen keys, and per-type ad counts. The
 * companion lazily creates one shared instance. All writes go through apply, so they are queued
 * asynchronously rather than committed before the call returns.
 */
package app.ads3

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.ixbevia.nextlibabc.data.model.AdType

class AdPrefs(context: Context) {

    companion object {
        var instance: AdPrefs? = null

        /**
         * Once the first instance exists, the context passed on later calls is ignored.
         */
        fun getInstance(context: Context): AdPrefs? {
            if (instance == null) {
                instance = AdPrefs(context)
            }
            return instance
        }
    }

    val gson = Gson()

    val prefs: SharedPreferences =
        context.getSharedPreferences("NextGenSdk.pref", Context.MODE_PRIVATE)

    val preferences: SharedPreferences get() = prefs

    fun getString(key: String): String? = getStringValue(key)

    fun saveString(key: String, value: String) = putString2(key, value)

    // Get a string value in SharedPreferences
    fun getStringValue(string: String): String? {
        // Returns an empty string, not null, when the key is absent.
        return prefs.getString(string, "")
    }

    // Store a string value in SharedPreferences
    fun putString2(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getLastRetryTime(adType: AdType, isNative: Boolean): Long {
        val key = "key_Last_Retry_Ad_${if (isNative) "Native" else "Full"}_Time_${adType.name}"
        return prefs.getLong(key, 0L)
    }

    fun setLastRetryTime(adType: AdType, isNative: Boolean, time: Long) {
        val key = "key_Last_Retry_Ad_${if (isNative) "Native" else "Full"}_Time_${adType.name}"
        prefs.edit().putLong(key, time).apply()
    }

    fun getAdCount(adType: AdType): Int {
        val key = "Key_CountInType_${adType.name}"
        return prefs.getInt(key, 0)
    }

    fun setAdCount(adType: AdType, count: Int) {
        val key = "Key_CountInType_${adType.name}"
        prefs.edit().putInt(key, count).apply()
    }
}
