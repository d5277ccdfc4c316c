/*
 * Receives the install-referrer setup result and stores the raw referrer string when the
 * connection succeeded. It then starts initApp on the app's coroutine scope.
 */
package app.init

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.ixbevia.nextlibabc.app.NextGenApp
import android.os.RemoteException
import kotlinx.coroutines.launch

class ReferrerListener(private val app: NextGenApp) : InstallReferrerStateListener {


    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {

            try {
                val response = app.referrerClient!!.installReferrer
                val rawReferrer = response.installReferrer
                app.nextGenSharePreferenceUtils.putString2("key_Referer", rawReferrer)
                app.referrerClient!!.endConnection()

            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        // This is reached for every response code, including failures, so app initialization
        // starts whether or not the referrer was read.
        app.coroutineScope.launch {
            initApp(app)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
