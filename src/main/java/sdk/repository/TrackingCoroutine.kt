/*
 * Makes sure a device id is stored in ad preferences and records whether the tracking submission
 * succeeded. On the first run it builds the id from a randomized timestamp and a UUID, hashes it
 * with md5, saves it and then submits. On later runs it submits directly. In both cases the
 * boolean result is saved under Key_Referer_state.
 */
package sdk.repository

import android.content.Context
import androidx.core.content.edit
import app.ads3.AdPrefs
import app.ads3.md5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Random
import java.util.UUID

class TrackingCoroutine(
    private val context: Context,
    private val repository: SdkRepository
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke() {
        val prefs = AdPrefs.instance ?: AdPrefs(context).also { AdPrefs.instance = it }

        val deviceId = prefs.getStringValue("key_device_id")

        if (deviceId.isNullOrEmpty()) {
            // Adds up to 999999 ms and divides by a random value in 2..10000; for example, 1000
            // plus 500 over 5 gives 300.
            val timeStamp = (System.currentTimeMillis() + Random().nextInt(1000000)) / (2..10000).random()
            val uuid = UUID.randomUUID().toString()
            // A plain random UUID string is used if md5 returns null.
            val md5 = "$timeStamp$uuid".md5() ?: UUID.randomUUID().toString()

            if (md5.isNotEmpty()) {
                prefs.saveString("key_device_id", md5)

                // The id is saved before this IO call, so a failed submission still keeps the id
                // and the next run takes the else branch.
                val isReferer = withContext(Dispatchers.IO) {
                    SubmitTrackingCoroutine(context, repository).invoke()
                }
                prefs.prefs.edit { putBoolean("Key_Referer_state", isReferer) }
            }
        } else {
            val isReferer = withContext(Dispatchers.IO) {
                SubmitTrackingCoroutine(context, repository).invoke()
            }
            prefs.prefs.edit { putBoolean("Key_Referer_state", isReferer) }
        }
    }
}
