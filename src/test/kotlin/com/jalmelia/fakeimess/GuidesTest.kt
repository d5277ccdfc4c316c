/*
 * Checks that each first-visit guide shows once, takes one tap per step, and is stored as seen.
 * Each test accepts the policy and marks earlier guides as seen through prefs.Contact, so only the
 * guide under test appears. It then walks every step by tapping its highlighted target and checks
 * that the Key_Guide flag stays false until the last step is done. Back presses are checked while
 * the guide runs and after it ends, and a second visit must show no guide.
 */
package com.jalmelia.fakeimess

import androidx.fragment.app.DialogFragment
import com.faketextmessage.waprank.R
import com.getkeepsafe.taptargetview.TapTargetView
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.app
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.views
import com.jalmelia.fakeimess.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GuidesTest {
    /**
     * This is the same preference file acceptPolicy writes, so flags the app stores are read here.
     */
    private fun prefs() = app.getSharedPreferences("xmas_pref", android.content.Context.MODE_PRIVATE)

    /** The guide steps shown over the activity (TapTargetView adds itself to the window's decor). */
    private fun guides(activity: MainActivity): List<TapTargetView> =
        views<TapTargetView>(activity.window.decorView).filter { it.isAttachedToWindow }

    private fun exitDialogShown(activity: MainActivity): Boolean {
        // True for any showing dialog fragment. On home, the one back would open is the exit
        // dialog.
        return AppTestSupport.allFragments(activity).filterIsInstance<DialogFragment>().any { it.dialog?.isShowing == true }
    }

    @Test
    fun homeGuideShowsOnceAndIsRemembered() {
        acceptPolicy()
        val activity = launchPastSplash()
        assertEquals(R.id.mainScreen, nav(activity).currentDestination!!.id)
        // Waits 1.5 s so the guide has time to appear after home is shown.
        idle(1500)
        val first = guides(activity)
        assertEquals(1, first.size)
        // While the guide is on screen, back does not open the exit dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(exitDialogShown(activity))
        assertFalse(activity.isFinishing)
        // Three steps, one per highlighted tile.
        repeat(3) {
            val step = guides(activity)
            assertEquals(1, step.size)
            // Checked before every tap, including the one on the last step, so the flag must be
            // stored only after all three steps.
            assertFalse(prefs().getBoolean("Key_Guide_1", false))
            AppTestSupport.tapGuideTarget(step[0])
        }
        assertTrue(guides(activity).isEmpty())
        assertTrue(prefs().getBoolean("Key_Guide_1", false))
        // The chat-home guide is not seen yet, so the home guide's end asks for the permissions next.
        assertTrue(activity.pendingPermissionRequest)
        // The guide is over: back asks before leaving again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(exitDialogShown(activity))
        // A second visit (a new start, flag stored) shows no guide.
        val again = launchPastSplash()
        assertEquals(R.id.mainScreen, nav(again).currentDestination!!.id)
        idle(1500)
        assertTrue(guides(again).isEmpty())
    }

    @Test
    fun chatHomeGuideShowsOnceAndIsRemembered() {
        acceptPolicy()
        // Marks the home guide as seen so it does not show over home before the chat list opens.
        prefs.Contact(app).setGuideShown(1)
        val activity = launchPastSplash()
        // Goes straight to the chat list through the global action, not through a home tile.
        nav(activity).navigate(R.id.action_global_chatListScreen)
        idle(1000)
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        assertEquals(1, guides(activity).size)
        // Back is swallowed while the guide runs.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        // Three steps: info button, chat title, camera button.
        repeat(3) {
            val step = guides(activity)
            assertEquals(1, step.size)
            assertFalse(prefs().getBoolean("Key_Guide_2", false))
            AppTestSupport.tapGuideTarget(step[0])
        }
        assertTrue(guides(activity).isEmpty())
        assertTrue(prefs().getBoolean("Key_Guide_2", false))
        // Back works again once the guide is over.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back from the chat list returns to home.
        assertEquals(R.id.mainScreen, nav(activity).currentDestination!!.id)
        // Second visit: no guide.
        nav(activity).navigate(R.id.action_global_chatListScreen)
        idle(1000)
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        assertTrue(guides(activity).isEmpty())
    }

    /** Home (earlier guides seen), then a chat saved through the chat use case, opened as the chat list opens it. */
    private fun openConversation(activity: MainActivity) {
        AppTestSupport.openConversation(activity, AppTestSupport.saveChat(AppTestSupport.chat("Guide Tester")))
        idle(500)
    }

    @Test
    @Config(qualifiers = "w400dp-h1800dp")
    fun conversationGuideShowsOnceAndIsRemembered() {
        acceptPolicy()
        prefs.Contact(app).setGuideShown(1)
        prefs.Contact(app).setGuideShown(2)
        val activity = launchPastSplash()
        openConversation(activity)
        assertEquals(1, guides(activity).size)
        // Four steps: avatar, attach, pick time, send.
        repeat(4) {
            val step = guides(activity)
            assertEquals(1, step.size)
            assertFalse(prefs().getBoolean("Key_Guide_3", false))
            AppTestSupport.tapGuideTarget(step[0])
        }
        assertTrue(prefs().getBoolean("Key_Guide_3", false))
        // Then the rename-title hint on the first header; tapping it stores its flag and opens the rename dialog.
        val hint = guides(activity)
        assertEquals(1, hint.size)
        assertFalse(prefs().getBoolean("Key_GuideChangeMessageTitle", false))
        AppTestSupport.tapGuideTarget(hint[0])
        assertTrue(guides(activity).isEmpty())
        assertTrue(prefs().getBoolean("Key_GuideChangeMessageTitle", false))
        val screen = AppTestSupport.currentFragment(activity)!!
        // The rename dialog is looked up by its tag in the conversation fragment's child manager,
        // not the activity's.
        val rename = screen.childFragmentManager.findFragmentByTag("Rename-Title") as DialogFragment
        assertTrue(rename.dialog!!.isShowing)
        val dialogRoot = rename.dialog!!.window!!.decorView
        dialogRoot.findViewById<android.widget.EditText>(R.id.edMessageTitle).setText("Guide title")
        dialogRoot.findViewById<android.view.View>(R.id.btSave).performClick()
        idle()
        // The saved title is stored in preferences under Key_MessageTitle.
        assertEquals("Guide title", prefs().getString("Key_MessageTitle", null))
        // Saving dismisses the dialog and removes it from its manager.
        assertFalse(rename.isAdded)
        // Second visit: no guide and no hint.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back leaves the conversation for the chat list it was opened from.
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        // Saves and opens another chat; the conversation guide and the rename hint must both stay
        // hidden.
        openConversation(activity)
        assertTrue(guides(activity).isEmpty())
    }
}
