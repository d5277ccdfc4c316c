/*
 * Robolectric tests of the start flow and the home screen. Each test launches the app past the
 * splash, then drives clicks and back presses and calls idle() to run pending work. It then checks
 * the navigation destination, whether the activity is finishing, and the flags in xmas_pref. Tests
 * that need the home screen first store the policy consent with acceptPolicy.
 */
package com.jalmelia.fakeimess

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.app
import com.jalmelia.fakeimess.AppTestSupport.fragmentView
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherAndHomeTest {
    /**
     * The same preference file the app writes the consent and guide flags to.
     */
    private fun prefs() = app.getSharedPreferences("xmas_pref", android.content.Context.MODE_PRIVATE)

    @Test
    fun agreeStoresTheFlagAndGoesHome() {
        val activity = launchPastSplash()
        assertEquals(R.id.confirmationScreen, nav(activity).currentDestination!!.id)
        activity.findViewById<TextView>(R.id.myButtonAction).performClick()
        // idle() lets the click's navigation and preference write finish before the asserts.
        idle()
        assertTrue(prefs().getBoolean("key_ConfirmPolicy", false))
        assertEquals(R.id.mainScreen, nav(activity).currentDestination!!.id)
    }

    @Test
    fun notAgreeFinishes() {
        val activity = launchPastSplash()
        activity.findViewById<TextView>(R.id.myButtonNotAgree).performClick()
        idle()
        assertTrue(activity.isFinishing)
        // Declining leaves the consent flag false.
        assertFalse(prefs().getBoolean("key_ConfirmPolicy", false))
    }

    @Test
    fun consentLinksOpenTermsAndPrivacy() {
        val activity = launchPastSplash()
        val urls = ArrayList<String?>()
        // Span order is not assumed: each of the two spans is clicked once and the loaded URLs are
        // compared as a set.
        for (index in 0..1) {
            // Read again each round, since returning from the terms screen rebuilds the consent
            // screen's views.
            val text = activity.findViewById<TextView>(R.id.myTextViewPrivacy).text as Spanned
            val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
            assertEquals(2, spans.size)
            spans[index].onClick(activity.findViewById(R.id.myTextViewPrivacy))
            idle()
            assertEquals(R.id.termsScreen, nav(activity).currentDestination!!.id)
            urls.add(shadowOf(activity.findViewById<WebView>(R.id.myWebView)).lastLoadedUrl)
            // Back from the terms page must land on the consent screen again before the next span
            // is tried.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.confirmationScreen, nav(activity).currentDestination!!.id)
        }
        assertEquals(setOf("file:///android_asset/Terms-Conditions.html", "file:///android_asset/Privacy-Policy.html"), urls.toSet())
    }

    @Test
    fun homeShowsTheFourTilesAndTileOneOpensChatHome() {
        acceptPolicy()
        val activity = launchPastSplash()
        assertEquals(R.id.mainScreen, nav(activity).currentDestination!!.id)
        val list = views<RecyclerView>(fragmentView(activity)).first()
        // Adapter positions 1 to 4 hold the tiles, and their titles must equal the first four
        // entries of home_titles.
        val titles = (1..4).map { (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle)).text.toString() }
        assertEquals(activity.resources.getStringArray(R.array.home_titles).toList().take(4), titles)
        // Position 1, the first tile, opens the chat list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.llRoot).performClick()
        idle()
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
    }

    @Test
    fun backOnHomeAsksBeforeExiting() {
        acceptPolicy()
        // Guide flag 1 is stored before launch, so the test runs with that guide already marked
        // shown.
        prefs.Contact(app).setGuideShown(1)
        val activity = launchPastSplash()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        val dialogRoot = AppTestSupport.dialogView(activity)
        // Cancel closes the dialog and keeps the activity; a second back press reopens it, and
        // Exit finishes the activity.
        dialogRoot.findViewById<TextView>(R.id.btCancel).performClick()
        idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        AppTestSupport.dialogView(activity).findViewById<TextView>(R.id.btExit).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
