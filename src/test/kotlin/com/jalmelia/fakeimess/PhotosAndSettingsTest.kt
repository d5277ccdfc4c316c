/*
 * Robolectric tests of the settings screen and the photo features, driven through the real
 * MainActivity, its navigation graph and the AppTestSupport helpers. Each test accepts the policy
 * and launches past the splash. The settings tests click rows by adapter position: 0 is avatar, 1
 * dark mode, 2 title, 3 wallpaper, and 7 to 9 are share, rate and feedback. They then check the
 * values stored in the xmas_pref preferences. The photo tests install DeviceMediaStore, capture or
 * pick images, and read the stored images back through mediaNames. The dark-mode test recreates
 * the activity, so the mine field tracks the live instance through lifecycle callbacks.
 */
package com.jalmelia.fakeimess

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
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
import com.jalmelia.fakeimess.AppTestSupport.chat
import com.jalmelia.fakeimess.AppTestSupport.homeTile
import com.jalmelia.fakeimess.AppTestSupport.openConversation
import com.jalmelia.fakeimess.AppTestSupport.saveChat
import detail.photo.DetailPhotoFragment
import android.app.Activity
import app.binding.MyPhotoBinding
import app.ui.adapter.PhotoListAdapter
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import java.io.File
import org.robolectric.Shadows.shadowOf
import androidx.databinding.DataBindingUtil
import app.binding.ActionItemBinding
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowListPopupWindow

@RunWith(RobolectricTestRunner::class)
class PhotosAndSettingsTest {
    /**
     * Every settings key checked here is read straight from this file, so the tests see what the
     * app stored and not only what its UI shows.
     */
    private fun prefs() = app.getSharedPreferences("xmas_pref", Context.MODE_PRIVATE)

    /** Home tile 1 -> chat home -> its settings (info) button. */
    private fun openSettings(): MainActivity {
        acceptPolicy()
        val activity = launchPastSplash()
        homeTile(activity, 1)
        // Tile 1 must land on the chat list before btInfo can be found in the current fragment
        // view. Asserting here makes a wrong destination fail at its cause rather than at the
        // click on a missing view.
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        fragmentView(activity).findViewById<View>(R.id.btInfo).performClick()
        idle()
        assertEquals(R.id.settingsFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    private fun settingsRow(activity: MainActivity, position: Int): View {
        // Scrolls first because a RecyclerView has view holders only for rows it has laid out. The
        // idle lets that layout run; without it, findViewHolderForAdapterPosition gives null for a
        // row outside the visible range and the !! throws.
        val list = views<RecyclerView>(fragmentView(activity)).first()
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks entry [index] of the action popup shown last. */
    private fun clickPopupItem(index: Int) {
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // Builds the row from the popup's adapter and clicks its bound container directly, so no
        // list layout or item-click dispatch is needed. Indexes follow the adapter's order: in the
        // wallpaper popup, 0 is colour, 1 is photo and 2 is default.
        DataBindingUtil.getBinding<ActionItemBinding>(list.adapter.getView(index, null, list))!!.container.performClick()
        idle()
    }

    /** This test's activity (recreate() replaces the instance). */
    private var mine: Activity? = null

    /** Earlier tests' activities are never destroyed here, so a night-mode change would recreate them too: forget them. */
    private fun forgetEarlierActivities() {
        val own = (mine as androidx.appcompat.app.AppCompatActivity).delegate
        @Suppress("UNCHECKED_CAST")
        val delegates = androidx.appcompat.app.AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<java.lang.ref.WeakReference<androidx.appcompat.app.AppCompatDelegate>>
        // Removal compares delegates by identity. It also drops entries whose activity is already
        // gone, because get() then returns null, which is never the own delegate.
        synchronized(delegates) { delegates.removeAll { it.get() !== own } }
    }

    /** Follows this test's activity through recreate(), which replaces the instance. */
    private fun followRecreatedActivity() = app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        // The saved-state Bundle is all that passes from the old instance to the one recreate()
        // builds. The marker written on save is therefore seen in the replacement's
        // onActivityCreated, which moves mine to it, and activities of other tests never carry the
        // marker.
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) { if (activity === mine) state.putBoolean("this-test", true) }
        override fun onActivityCreated(activity: Activity, state: Bundle?) { if (state?.getBoolean("this-test") == true) mine = activity }
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })

    @Test
    fun darkModeCyclesThroughItsThreeValues() {
        // Registered before any click, so the first recreation caused by a dark-mode change is
        // already followed.
        followRecreatedActivity()
        mine = openSettings()
        // Needs mine to be set, so it must come after openSettings; with mine null, the cast
        // throws.
        forgetEarlierActivities()
        val seen = ArrayList<Int>()
        // A click may recreate the activity, so row 1 is looked up again through mine on every
        // pass. The three clicks store 1, 2 and then 0, showing that the cycle wraps after its
        // third value.
        repeat(3) {
            settingsRow(mine as MainActivity, 1).performClick()
            idle()
            // After a recreation the destination must still be settings and not the graph's start.
            assertEquals(R.id.settingsFragment, nav(mine as MainActivity).currentDestination!!.id)
            seen.add(prefs().getInt("Key_DarkMode", -1))
        }
        assertEquals(listOf(1, 2, 0), seen)
    }

    @Test
    fun renameStoresTheTitleAndTheChatListShowsIt() {
        val activity = openSettings()
        // Row 2 opens the title dialog, whose edited text is stored under Key_MessageTitle.
        settingsRow(activity, 2).performClick()
        idle()
        val dialog = dialogView(activity)
        dialog.findViewById<EditText>(R.id.edMessageTitle).setText("My Friends")
        dialog.findViewById<View>(R.id.btSave).performClick()
        idle()
        assertEquals("My Friends", prefs().getString("Key_MessageTitle", null))
        // Reads row 2 again after the save to show that the list rebinds from the new value.
        assertEquals("My Friends", settingsRow(activity, 2).findViewById<TextView>(R.id.tvValue).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        // The chat list created on return reads the stored title into its header.
        assertEquals("My Friends", fragmentView(activity).findViewById<TextView>(R.id.tvChatTitle).text.toString())
    }

    @Test
    fun blankTitleKeepsSavingDisabledAndTheTitleUnchanged() {
        val activity = openSettings()
        settingsRow(activity, 2).performClick()
        idle()
        val dialog = dialogView(activity)
        val before = prefs().getString("Key_MessageTitle", null)
        // Whitespace alone counts as blank, so saving stays disabled. The forced click on the
        // disabled button must leave the earlier value in place, including null.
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
        // Seeds a photo wallpaper to show that choosing a solid colour clears it.
        prefs().edit().putString("Key_Wallpaper", "/old/wallpaper.png").commit()
        settingsRow(activity, 3).performClick()
        idle()
        clickPopupItem(0)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val grid = views<RecyclerView>(picker.window!!.decorView).first()
        // Clicks the third swatch. The stored colour must equal index 2 of themeColors, so the
        // grid follows that array's order.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val colour = activity.resources.getIntArray(R.array.themeColors)[2]
        assertEquals(colour, prefs().getInt("Key_SolidWallpaper", 0))
        assertEquals(null, prefs().getString("Key_Wallpaper", null))
        settingsRow(activity, 3).performClick()
        idle()
        clickPopupItem(2)
        // Default is stored as -1, which differs from the 0 read here when the key is absent, and
        // the photo path stays cleared.
        assertEquals(-1, prefs().getInt("Key_SolidWallpaper", 0))
        assertEquals(null, prefs().getString("Key_Wallpaper", null))
    }

    /**
     * Lists the display names of external images whose relative path contains
     * Pictures/Fun-Prank-Wa, reading until moveToNext fails; use closes the cursor. No match gives
     * an empty list, and a null cursor fails the test.
     */
    private fun mediaNames(): List<String> = app.contentResolver.query(
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), arrayOf("_display_name"),
        "relative_path LIKE ?", arrayOf("%Pictures/Fun-Prank-Wa%"), null,
    )!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** Home tile 1 -> chat home -> camera button, [times] captures a second apart; returns the viewer intents. */
    private fun captureFromChatHome(times: Int): Pair<MainActivity, List<Intent>> {
        DeviceMediaStore.install()
        acceptPolicy()
        val activity = launchPastSplash()
        homeTile(activity, 1)
        val opened = ArrayList<Intent>()
        repeat(times) {
            fragmentView(activity).findViewById<View>(R.id.btCamera).performClick()
            idle(600)
            // waitFor retries until an activity start is seen, and each start found is added, so
            // opened ends with one intent per capture.
            assertTrue(AppTestSupport.waitFor { shadowOf(activity).nextStartedActivity?.let { opened.add(it) } != null })
            Thread.sleep(1000) // captures are named by the wall-clock second
        }
        return activity to opened
    }

    @Test
    fun captureSavesOnePngNamedByDateInPrankPictures() {
        val (_, opened) = captureFromChatHome(1)
        val names = mediaNames()
        assertEquals(1, names.size)
        // The name is Prank-Im- followed by six dash-separated digit groups of widths 2, 2, 4, 2,
        // 2 and 2, ending in .png.
        assertTrue(names[0], Regex("""Prank-Im-\d{2}-\d{2}-\d{4}-\d{2}-\d{2}-\d{2}\.png""").matches(names[0]))
        assertEquals(Intent.ACTION_VIEW, opened[0].action)
        // The viewer intent points at a real path, and a non-empty file shows that the PNG was
        // written.
        assertTrue(File(opened[0].data!!.path!!).length() > 0)
    }

    /** The user approves the system's delete request (Android 11+). */
    private fun approveDeleteRequest(activity: MainActivity) {
        val request = shadowOf(activity).lastIntentSenderRequest
        // Replaying RESULT_OK under the recorded request code is what lets the app carry out the
        // pending delete.
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        idle(500)
    }

    /**
     * Returns the first view in the item's tree that has a click listener; first throws if none
     * has one.
     */
    private fun clickable(item: View) = AppTestSupport.allViews(item).first { it.hasOnClickListeners() }

    @Test
    fun myPhotosListsCapturesDeletesSelectedThenDetailDeletesOneAndTheGridDropsIt() {
        // Three captures a second apart give three distinct names.
        val activity = captureFromChatHome(3).first
        // Leaves the chat home so that the photo tile on the main screen can be opened.
        nav(activity).popBackStack()
        idle()
        homeTile(activity, 2)
        assertEquals(R.id.myPhotoScreen, nav(activity).currentDestination!!.id)
        val binding = DataBindingUtil.getBinding<MyPhotoBinding>(fragmentView(activity))!!
        assertTrue(AppTestSupport.waitFor { binding.photoList.adapter!!.itemCount == 4 }) // header + the three captures

        binding.titleText.performClick() // select mode
        idle()
        // Adapter position 1 is the first capture, after the header at 0.
        clickable(binding.photoList.findViewHolderForAdapterPosition(1)!!.itemView).performClick()
        idle()
        binding.backButton.performClick() // btDelete: asks first
        idle()
        dialogView(activity).findViewById<View>(R.id.btPositive).performClick()
        idle(500)
        approveDeleteRequest(activity)
        // One of the three captures is gone from both the store and the grid: 2 names, and 3 items
        // counting the header.
        assertEquals(2, mediaNames().size)
        assertEquals(3, binding.photoList.adapter!!.itemCount)

        binding.headerLayout.performClick() // leaves select mode
        idle()
        clickable(binding.photoList.findViewHolderForAdapterPosition(1)!!.itemView).performClick()
        idle(500)
        // The detail pager is a child fragment of the photo screen, found by its tag.
        val detail = AppTestSupport.currentFragment(activity)!!.childFragmentManager.findFragmentByTag("Detail-Photo") as DetailPhotoFragment
        detail.binding.moreButton.performClick()
        idle()
        dialogView(activity).findViewById<View>(R.id.btPositive).performClick()
        idle(500)
        approveDeleteRequest(activity)
        // The second delete, made from the detail view, leaves one capture.
        assertEquals(1, mediaNames().size)
        assertTrue(detail.binding.imageView.isShown && detail.binding.imageView.isEnabled)
        detail.binding.imageView.performClick() // the pager's back: the grid reloads
        idle(500)
        // The reloaded grid must list the same file names, in the same order, as the media store.
        assertEquals(mediaNames(), (binding.photoList.adapter as PhotoListAdapter).getItems().map { it.file!!.name })
        nav(activity).popBackStack(R.id.mainScreen, false) // this activity outlives the test: leave no photo screen behind
        idle()
    }

    /** Settings with one photo in the media store, ready to be picked and cropped. */
    private fun openSettingsWithAPhoto(): MainActivity {
        DeviceMediaStore.install()
        DeviceMediaStore.putPhoto("me.png", android.graphics.Color.MAGENTA)
        DeviceMediaStore.prepareCropper()
        return openSettings()
    }

    /** Picks the photo in the picker that the settings row opened and crops it; returns the stored file of [key]. */
    private fun pickAndCrop(activity: MainActivity, key: String, rectangle: Boolean): File {
        // The settings row shows the picker as a tagged dialog fragment on the activity. Its
        // adapter must hold exactly the one seeded photo.
        val picker = activity.supportFragmentManager.findFragmentByTag("Pick-Photo") as pickphoto.PickPhotoDialogFragment
        assertTrue(AppTestSupport.waitFor { picker.mAdapter.itemCount == 1 })
        clickable(picker.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView).performClick()
        idle()
        val crop = activity.supportFragmentManager.findFragmentByTag("CropImage") as app.crop.CropDialog
        // The crop shape tells the callers apart: the wallpaper crop is a rectangle and the avatar
        // crop is not.
        assertEquals(rectangle, crop.binding.cropImageView.cropShape == com.canhub.cropper.CropImageView.CropShape.RECTANGLE)
        // Waits until the crop view knows the image bounds, that is until the photo has loaded,
        // before choose is pressed.
        assertTrue(AppTestSupport.waitFor { crop.binding.cropImageView.wholeImageRect != null })
        crop.binding.chooseButton.performClick()
        // The result is stored asynchronously, so the key is polled. The returned file must then
        // exist with content.
        assertTrue(AppTestSupport.waitFor { prefs().getString(key, null) != null })
        return File(prefs().getString(key, null)!!).also { assertTrue(it.length() > 0) }
    }

    /** The Glide load that [view] shows completes with [file]. */
    private fun showsFile(view: android.widget.ImageView, file: File) {
        // Glide keeps its request in the view's tag under this id. The check reads the loaded
        // model from the request's toString, and the trailing comma stops a longer path with the
        // same prefix from matching.
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as com.bumptech.glide.request.Request
        assertTrue(AppTestSupport.waitFor { request.isComplete })
        assertTrue(request.toString(), request.toString().contains("model=${file.path},"))
    }

    @Test
    fun wallpaperPhotoWithARectangleCropShowsBehindTheConversation() {
        val activity = openSettingsWithAPhoto()
        // The stored colour stays in place while the photo is chosen.
        prefs().edit().putInt("Key_SolidWallpaper", android.graphics.Color.BLUE).commit()
        settingsRow(activity, 3).performClick()
        idle()
        clickPopupItem(1)
        val wallpaper = pickAndCrop(activity, "Key_Wallpaper", rectangle = true)
        // Choosing a wallpaper must not write the avatar key.
        assertEquals(null, prefs().getString("Key_Avatar", null))
        // The image comes before the solid colour that is still stored.
        showsFile(openConversation(activity, saveChat(chat("Wall"))).binding.imBackground, wallpaper)
    }

    @Test
    fun captureFromTheConversationMenuSavesAPngAndOpensIt() {
        DeviceMediaStore.install()
        acceptPolicy()
        val activity = launchPastSplash()
        val screen = openConversation(activity, saveChat(chat("Cap")))
        screen.binding.btAttach.performClick()
        idle()
        val menu = screen.popupMenu.listPopup.listView!!
        // Entry 2 of the attach menu starts a capture; the row view is built from the adapter and
        // its clickable view is pressed.
        clickable(menu.adapter.getView(2, null, menu)).performClick()
        idle(600)
        // Polls for the next started activity and keeps the first one found.
        val opened = shadowOf(activity).let { s -> var i: Intent? = null; AppTestSupport.waitFor { i = s.nextStartedActivity; i != null }; i!! }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val names = mediaNames()
        assertEquals(1, names.size)
        assertTrue(names[0], Regex("""Prank-Im-\d{2}-\d{2}-\d{4}-\d{2}-\d{2}-\d{2}\.png""").matches(names[0]))
    }

    @Test
    fun avatarPickedAndCroppedInSettingsShowsOnTheStatusTab() {
        val activity = openSettingsWithAPhoto()
        // The avatar picker opens from the image inside row 0, not from a click on the row itself.
        settingsRow(activity, 0).findViewById<View>(R.id.imBigGroupAvatar).performClick()
        idle()
        val avatar = pickAndCrop(activity, "Key_Avatar", rectangle = false)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val chatHome = AppTestSupport.currentFragment(activity) as com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
        // Page 2 of the chat home pager is the status tab. The longer idle lets it be created and
        // its list loaded.
        chatHome.binding.viewPager.setCurrentItem(2, false)
        idle(1000)
        val status = chatHome.childFragmentManager.fragments.filterIsInstance<app.statuspage.PageStatusFragment>().first().binding!!.recyclerView
        // Two rows, the first of which holds the avatar image.
        assertEquals(2, status.adapter!!.itemCount)
        val shown = status.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.avatarView)
        showsFile(shown, avatar)
    }

    @Test
    fun shareRateAndFeedbackRowsHandTheirIntentsOn() {
        val activity = openSettings()
        fun started(row: Int): Intent {
            settingsRow(activity, row).performClick()
            idle()
            val next = shadowOf(activity).nextStartedActivity
            // An intent wrapped in a chooser is unwrapped, so all three rows can be checked the
            // same way.
            return if (next.action == Intent.ACTION_CHOOSER) next.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else next
        }
        val share = started(7)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/details?id=com.faketextmessage.waprank&time="))
        val rate = started(8)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertTrue(rate.dataString!!, rate.dataString!!.contains("com.faketextmessage.waprank"))
        val mail = started(9)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto scheme with no address in the data; the recipient and subject come from
        // string resources instead.
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf(activity.getString(R.string.company_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(activity.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
