/*
 * Sends device data to a tracking endpoint, signed with a hash of the current time in seconds. It
 * returns true only when the response status is 10, and false on any exception.
 */
package sdk.repository

import android.content.Context
import app.ads2.AdPayloads
import app.ads3.md5
import com.ixbevia.nextlibabc.data.api.model.ObjTacking

class SubmitTrackingCoroutine(private val context: Context, private val repository: SdkRepository) {

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(): Boolean {

        val response: ObjTacking? = try {

            val deviceData = AdPayloads.buildDeviceInfo(context)
            // For example, 1700000000123 ms becomes "1700000000" before it is hashed.
            val sign = (
                System.currentTimeMillis()
                    .div(1000)
                    .toString()
            ).md5()

            repository.api.trackingData("https://tracking.example", deviceData, sign)
        } catch (ignored: Exception) {
            null
        }

        return response?.status == 10
    }
}
