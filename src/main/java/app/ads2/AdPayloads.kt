package app.ads2

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.ads3.AdPrefs
import crypto.CryptoUtils
import org.json.JSONObject
import java.util.Locale

/**
 * Builds the "datas" form field of the ad-config server's four requests: the device and app facts
 * as JSON, encrypted with the protocol's CryptoUtils.
 */
object AdPayloads {

    /**
     * Each builder gets a fresh object, so one request's extra fields never reach another.
     */
    private fun deviceFacts(context: Context): JSONObject {
        val prefs = AdPrefs.getInstance(context)!!
        val json = JSONObject()
        json.put("package_name", context.packageName)
        // If reading the own package fails, the same keys are still sent, as "" and 0.
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            json.put("version_name", info.versionName ?: "")
            // A long on every API level.
            json.put("version_code", PackageInfoCompat.getLongVersionCode(info))
        } catch (e: Exception) {
            json.put("version_name", "")
            json.put("version_code", 0)
        }
        // Missing stored values are sent as empty strings rather than left out.
        json.put("device_id", prefs.getStringValue("key_device_id") ?: "")
        json.put("os_version", Build.VERSION.SDK_INT)
        json.put("device_model", Build.MODEL ?: "")
        // Read from the default locale at call time, for example "en" and "US".
        json.put("language", Locale.getDefault().language)
        json.put("country", Locale.getDefault().country)
        return json
    }

    /** Init request (init.backend.example): the ad network config. */
    fun buildInfoPayload(context: Context): String =
        CryptoUtils.encrypt(deviceFacts(context).toString())

    /** Top apps request (top.backend.example): also sends the last campaign sign. */
    fun buildTopAppsPayload(context: Context): String {
        val json = deviceFacts(context)
        // The sign goes in the same JSON object as the device facts.
        json.put("sign", AdPrefs.getInstance(context)!!.getStringValue("key_top_apps_sign") ?: "")
        return CryptoUtils.encrypt(json.toString())
    }

    /** Apps-for-this-version request (apps.backend.example). */
    fun buildVersionPayload(context: Context): String =
        CryptoUtils.encrypt(deviceFacts(context).toString())

    /** Tracking request (tracking.example): also sends the install referrer. */
    fun buildDeviceInfo(context: Context): String {
        val json = deviceFacts(context)
        json.put("referrer", AdPrefs.getInstance(context)!!.getStringValue("key_Referer") ?: "")
        json.put("manufacturer", Build.MANUFACTURER ?: "")
        return CryptoUtils.encrypt(json.toString())
    }
}
