package com.jalmelia.fakeimess

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.allViews
import com.jalmelia.fakeimess.AppTestSupport.app
import com.jalmelia.fakeimess.AppTestSupport.dialogView
import com.jalmelia.fakeimess.AppTestSupport.fragmentView
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.views
import com.jalmelia.fakeimess.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowListPopupWindow

@RunWith(RobolectricTestRunner::class)
class PhotosAndSettingsTest {
    private fun prefs() = app.getSharedPreferences("xmas_pref", Context.MODE_PRIVATE)

    private fun homeTile(activity: MainActivity, position: Int) {
        val list = views<RecyclerView>(fragmentView(activity)).first()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.llRoot).performClick()
        idle()
    }

    /** Home tile 1 -> chat home -> its settings (info) button. */
    private fun openSettings(): MainActivity {
        acceptPolicy()
        val activity = launchPastSplash()
        homeTile(activity, 1)
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        fragmentView(activity).findViewById<View>(R.id.btInfo).performClick()
        idle()
        assertEquals(R.id.settingsFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    private fun settingsRow(activity: MainActivity, position: Int): View {
        val list = views<RecyclerView>(fragmentView(activity)).first()
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks entry [index] of the action popup shown last. */
    private fun clickPopupItem(index: Int) {
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        list.adapter.getView(index, null, list).findViewById<View>(R.id.container).performClick()
        idle()
    }

    /** The activity in front now (recreate() replaces the instance). */
    private fun resumed(): MainActivity = ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()

    @Test
    fun darkModeCyclesThroughItsThreeValues() {
        openSettings()
        val seen = ArrayList<Int>()
        repeat(3) {
            settingsRow(resumed(), 1).performClick()
            idle()
            assertEquals(R.id.settingsFragment, nav(resumed()).currentDestination!!.id)
            seen.add(prefs().getInt("Key_DarkMode", -1))
        }
        assertEquals(listOf(1, 2, 0), seen)
    }

    @Test
    fun renameStoresTheTitleAndTheChatListShowsIt() {
        val activity = openSettings()
        settingsRow(activity, 2).performClick()
        idle()
        val dialog = dialogView(activity)
        dialog.findViewById<EditText>(R.id.edMessageTitle).setText("My Friends")
        dialog.findViewById<View>(R.id.btSave).performClick()
        idle()
        assertEquals("My Friends", prefs().getString("Key_MessageTitle", null))
        assertEquals("My Friends", settingsRow(activity, 2).findViewById<TextView>(R.id.tvValue).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        assertEquals("My Friends", fragmentView(activity).findViewById<TextView>(R.id.tvChatTitle).text.toString())
    }

    @Test
    fun blankTitleKeepsSavingDisabledAndTheTitleUnchanged() {
        val activity = openSettings()
        settingsRow(activity, 2).performClick()
        idle()
        val dialog = dialogView(activity)
        val before = prefs().getString("Key_MessageTitle", null)
        dialog.findViewById<EditText>(R.id.edMessageTitle).setText("   ")
        val save = dialog.findViewById<View>(R.id.btSave)
        assertFalse(save.isEnabled)
        save.performClick()
        idle()
        assertEquals(before, prefs().getString("Key_MessageTitle", null))
    }

    @Test
    fun solidWallpaperColourThenDefaultResetThePrefs() {
        val activity = openSettings()
        prefs().edit().putString("Key_Wallpaper", "/old/wallpaper.png").commit()
        settingsRow(activity, 3).performClick()
        idle()
        clickPopupItem(0)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val grid = views<RecyclerView>(picker.window!!.decorView).first()
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val colour = activity.resources.getIntArray(R.array.themeColors)[2]
        assertEquals(colour, prefs().getInt("Key_SolidWallpaper", 0))
        assertEquals(null, prefs().getString("Key_Wallpaper", null))
        settingsRow(activity, 3).performClick()
        idle()
        clickPopupItem(2)
        assertEquals(-1, prefs().getInt("Key_SolidWallpaper", 0))
        assertEquals(null, prefs().getString("Key_Wallpaper", null))
    }
}
