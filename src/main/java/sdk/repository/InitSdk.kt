/*
 * Requests init info with an info payload and a timestamp hash, then decrypts the response and
 * parses it with the repository's Gson. It returns null when the request throws, data is null, or
 * decryption or parsing fails. Nothing is stored.
 */
package sdk.repository

import android.content.Context
import app.ads2.AdPayloads
import app.ads3.md5
import com.ixbevia.nextlibabc.data.model.sub.InitInfo
import crypto.CryptoUtils

suspend fun initSdk(sdkRepository: SdkRepository, appContext: Context) : InitInfo? {
    val response  = try {
        val base_url = "https://init.backend.example"
        val payload = AdPayloads.buildInfoPayload(appContext)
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
        return null
    }
    return try {
        val data = response.data!!
        val decrypted = CryptoUtils.decrypt(data)

        sdkRepository.gson.fromJson(decrypted, InitInfo::class.java)
    } catch (e: Exception) {
        // Only decrypt and parse failures print a stack trace; request failures return null
        // silently.
        e.printStackTrace()
        null
    }
}
