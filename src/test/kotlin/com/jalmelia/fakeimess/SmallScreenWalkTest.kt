/*
 * Walks from the consent screen through home, photos, the chat tabs, the new-chat menu, a group
 * conversation and settings, tapping only shown and enabled controls. After each step, check scans
 * every shown view of the current window and adds a message to faults for a 0 px control, a view
 * outside the window that no scrolling parent explains, or a control whose centre a touch would
 * not reach. Faults accumulate instead of failing at the first one, so the single assertion at the
 * end lists them all. Guides are walked with passGuide, and back goes to the topmost dialog or to
 * the activity.
 */
package com.jalmelia.fakeimess

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.faketextmessage.waprank.R
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.tabs.TabLayout
import com.jalmelia.fakeimess.AppTestSupport.allViews
import com.jalmelia.fakeimess.AppTestSupport.chatListRow
import com.jalmelia.fakeimess.AppTestSupport.dialogView
import com.jalmelia.fakeimess.AppTestSupport.fragmentView
import com.jalmelia.fakeimess.AppTestSupport.homeTile
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.tap
import com.jalmelia.fakeimess.AppTestSupport.views
import com.jalmelia.fakeimess.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The way in from the start, by touch, on a phone of 360 x 740 dp: on each screen every shown text is on the
 * screen, every shown control is larger than 0 px and on it, and a touch at a control's centre reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallScreenWalkTest {
    /**
     * Holds one message per fault found on any screen and is compared with an empty list at the
     * end.
     */
    private val faults = ArrayList<String>()

    private fun at(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }

    /** The view a touch at (x, y) goes to: the topmost shown view there that takes clicks. */
    private fun touched(view: View, x: Int, y: Int): View? {
        // Children are tried from last to first, since later children draw on top. A child
        // qualifies when it is visible and its on-screen box contains the point, and the search
        // then continues inside it.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i)
            val (left, top) = at(child)
            if (child.visibility == View.VISIBLE && x in left until left + child.width && y in top until top + child.height) {
                touched(child, x, y)?.let { return it }
            }
        }
        // If no child claims the point, the view itself takes it when clickable or long-clickable.
        // Otherwise null is returned so the parent can take it.
        return if (view.isClickable || view.isLongClickable) view else null
    }

    /**
     * Walks up the parent chain starting at the view itself, so a view counts as within itself.
     */
    private fun within(view: View, ancestor: View): Boolean = generateSequence(view as Any?) { (it as? View)?.parent }.any { it === ancestor }

    /**
     * True when any ancestor scrolls. Such views may lie outside the window or have their centre
     * scrolled out of view without that being a fault.
     */
    private fun scrolls(view: View) = generateSequence(view.parent) { it.parent }
        .any { it is RecyclerView || it is ScrollView || it is NestedScrollView || it is AbsListView }

    /** Checks the shown controls and texts of the window [root]. */
    private fun check(screen: String, root: View) {
        val (rootX, rootY) = at(root)
        for (view in allViews(root).filter { it.isShown }) {
            // Only enabled views with a click listener, and text views with non-blank text, are
            // checked; everything else is skipped.
            val control = view.hasOnClickListeners() && view.isEnabled
            if (!control && !(view is TextView && view.text.isNotBlank())) continue
            val (x, y) = at(view)
            val name = "$screen: ${view.javaClass.simpleName} " +
                (if (view.id > 0) view.resources.getResourceEntryName(view.id) else "") + " '${(view as? TextView)?.text ?: ""}'"
            val visible = Rect()
            // True when some part of the view is visible and that visible part contains the view's
            // centre.
            val centreShown = view.getGlobalVisibleRect(visible) && visible.contains(x + view.width / 2, y + view.height / 2)
            // The first matching case wins, so each view gets at most one message. A 0 px control
            // that is also off the window is reported only as 0 px.
            when {
                control && (view.width == 0 || view.height == 0) -> faults.add("$name is 0 px")
                !scrolls(view) && (x < rootX || y < rootY || x + view.width > rootX + root.width || y + view.height > rootY + root.height) ->
                    faults.add("$name is off the screen")
                // Hit-tests from the window root at the control's centre. A fault is recorded when
                // nothing clickable is found there or the view found is not this control or one of
                // its descendants, as when another view lies over it. Scrolling controls are
                // tested only when their centre is visible.
                control && (centreShown || !scrolls(view)) && touched(root, x + view.width / 2, y + view.height / 2).let { it == null || !within(it, view) } ->
                    faults.add("$name is not reached by a touch")
            }
        }
    }

    /** Walks a first-visit guide by touching each highlighted target. */
    private fun passGuide(activity: MainActivity) {
        // Waits for a guide to appear, then taps the first attached step until none is left. The
        // elvis return ends the loop, including at once when no guide shows.
        idle(1000)
        while (true) {
            AppTestSupport.tapGuideTarget(views<TapTargetView>(activity.window.decorView).firstOrNull { it.isAttachedToWindow } ?: return)
        }
    }

    /** The back key: to the dialog on top if one shows, else to the activity. */
    private fun back(activity: MainActivity) {
        val dialog = AppTestSupport.shownDialog(activity)
        // With a dialog showing, a back key down and up go to the dialog itself; otherwise the
        // activity's back dispatcher handles it.
        if (dialog == null) activity.onBackPressedDispatcher.onBackPressed()
        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dialog.requireDialog().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        idle(500)
    }

    /**
     * Robolectric records the newest list popup shown, and the !! fails the test if none was
     * shown.
     */
    private fun popupList() = shadowOf(AppTestSupport.app).latestListPopupWindow.listView!!

    @Test
    fun eachScreenFromTheStartFitsAPhoneAndItsControlsAreReached() {
        DeviceMediaStore.install() // a phone whose user allowed the photo permissions
        AppTestSupport.saveChat(AppTestSupport.chat("Anna Test", online = true))
        AppTestSupport.saveChat(AppTestSupport.chat("Group Test", members = listOf("Bob One", "Carl Two")))
        val activity = AppTestSupport.launchPastSplash()
        // The policy was not accepted, so the first screen after the splash is consent, and
        // myButtonAction accepts it.
        check("consent", activity.window.decorView)
        tap(activity.findViewById(R.id.myButtonAction))
        passGuide(activity)
        check("home", activity.window.decorView)
        // Back on home opens the exit dialog, which btCancel closes again.
        back(activity)
        check("exit dialog", dialogView(activity))
        tap(dialogView(activity).findViewById(R.id.btCancel))
        idle()
        homeTile(activity, 2)
        assertEquals(R.id.myPhotoScreen, nav(activity).currentDestination!!.id)
        check("my photos", activity.window.decorView)
        back(activity)

        homeTile(activity, 1)
        passGuide(activity)
        val tabs = views<TabLayout>(fragmentView(activity)).first()
        // Each tab is checked, ending on tab 1, which stays selected for the row tap that follows.
        for (tab in listOf(0, 2, 3, 1)) {
            tap(tabs.getTabAt(tab)!!.view)
            idle(800)
            check("chat home tab $tab", activity.window.decorView)
        }
        tap(activity.findViewById(R.id.faWa))
        idle()
        check("new chat menu", popupList().rootView)
        // Taps the first view with a click listener inside the first menu item, which opens the
        // new-contact dialog checked next.
        tap(allViews(popupList().getChildAt(0)).first { it.hasOnClickListeners() })
        idle(800)
        check("new contact", dialogView(activity))
        back(activity)

        // Opens the group chat saved at the start and walks its conversation guide.
        tap(chatListRow(activity, "Group Test").findViewById(R.id.llRoot))
        idle(1000)
        passGuide(activity)
        check("conversation", activity.window.decorView)
        tap(fragmentView(activity).findViewById(R.id.btBack))
        idle(500)

        // btInfo on the chat list leads to settings; passGuide first clears any guide that shows
        // there.
        tap(fragmentView(activity).findViewById(R.id.btInfo))
        passGuide(activity)
        assertEquals(R.id.settingsFragment, nav(activity).currentDestination!!.id)
        check("settings", activity.window.decorView)
        assertEquals(emptyList<String>(), faults)
    }
}
