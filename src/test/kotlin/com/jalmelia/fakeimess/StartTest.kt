/*
 * Checks a cold start: the application is a PrankApp whose generated component is an
 * ActionListener, and the activity opens on the splash destination. The InvalidNameDb blacklist
 * table gets rows, and once the splash is left, navigation reaches the consent screen.
 */
package com.jalmelia.fakeimess

import app.viewmodel.ActionListener
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.rows
import com.jalmelia.fakeimess.AppTestSupport.waitFor
import com.jalmelia.fakeimess.app.PrankApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsToSplashImportsBlacklistThenAsksConsent() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PrankApp)
        assertTrue((app as PrankApp).generatedComponent() is ActionListener)
        val activity = AppTestSupport.launch()
        assertEquals(R.id.splashScreen, nav(activity).currentDestination!!.id)
        assertTrue("blacklist imported", waitFor { rows("SELECT name FROM InvalidNameDb").isNotEmpty() })
        // Idles for up to 50 passes, but only while the splash is still the destination, so later
        // passes do nothing once navigation moves on. If the splash never ends, the next assertion
        // fails.
        repeat(50) { if (nav(activity).currentDestination!!.id == R.id.splashScreen) idle(200) }
        assertEquals(R.id.confirmationScreen, nav(activity).currentDestination!!.id)
    }
}
