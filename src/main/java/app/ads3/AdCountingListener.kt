/*
 * Wraps a dismiss callback so that each dismissal reported as true adds one to the stored Owner ad
 * count before the same flag is passed on to the wrapped controller.
 */
package app.ads3

import app.callback.DismissCallback
import ads2.AdsController
import app.base.InterstitialScreen
import com.ixbevia.nextlibabc.data.model.AdType

class AdCountingListener(
    interstitialScreen: InterstitialScreen,
    adsController: AdsController
) : DismissCallback {
    val context = interstitialScreen
    val delegate: DismissCallback = adsController
    override fun onDismiss(dismissed: Boolean) {
        if (dismissed) {
            AdPrefs.getInstance(context)!!.setAdCount(
                AdType.Owner,
                AdPrefs.getInstance(context)!!.getAdCount(AdType.Owner) + 1
            )
        }

        delegate.onDismiss(dismissed)
    }

}
