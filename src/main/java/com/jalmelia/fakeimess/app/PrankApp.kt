/*
 * Hilt application class that fetches the FirebaseAnalytics instance in onCreate and forwards
 * events to it through log.
 */
package com.jalmelia.fakeimess.app

import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class PrankApp : Hilt_PrankApp() {
    lateinit var analytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()

        analytics = FirebaseAnalytics.getInstance(this)
    }

    /** Logs one analytics event with its parameters. */
    fun log(event: String, params: android.os.Bundle?) {
        // Calling this before onCreate throws, because analytics is lateinit and unset until then.
        analytics.logEvent(event, params)
    }
}
