/*
 * Hosts the call screens: it reads a CallingArgument from the launching intent under the key
 * "Data" and inflates activity_call, and EmptyCallFragment reads callingArgument through
 * callActivity.
 */
package com.jalmelia.fakeimess.ui.screen.call

import android.os.Bundle
import b9.BaseActivity
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument
import app.ui.UiUtils

class CallActivity : BaseActivity() {
    var callingArgument: CallingArgument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nextGenApp().isAppOpenEnabled = true
        // Without extras there is no argument to read, so the activity closes before any layout is
        // set.
        if (intent.extras == null) {
            finish()
            return
        }
        // Android 13 adds the typed getParcelable overload, and older releases use the deprecated
        // one, hence the suppression.
        @Suppress("DEPRECATION")
        callingArgument = if (UiUtils.isAtLeastAndroid13()) {
            intent.extras!!.getParcelable("Data", CallingArgument::class.java)
        } else {
            intent.extras!!.getParcelable("Data")
        }
        setContentView(R.layout.activity_call)
    }
}
