package sdk

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.ixbevia.nextlibabc.app.NextGenApp

/**
 * Completion listener of the Google Mobile Ads initialization started in NextGenApp.onCreate.
 * Ads are requested later, once the ad config is saved (initApp), so nothing is done here.
 */
class SdkInitListener(val app: NextGenApp) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
    }
}
