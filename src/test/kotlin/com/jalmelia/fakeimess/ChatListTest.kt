/*
 * Robolectric UI tests for the chat list on a tall screen. Each test accepts the policy, launches
 * past the splash and opens the chat home. It then drives the create, edit, long-press and picker
 * dialogs by tapping their views. Results are checked in the widgets and in database rows read
 * with raw SQL. Every helper follows the same order: tap, then idle, with a longer idle or waitFor
 * where a save or a list update lands later.
 */
package com.jalmelia.fakeimess

import android.graphics.Color
import android.view.View
import app.crop.CropDialog
import pickphoto.PickPhotoDialogFragment
import java.io.File
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.create.CreateChatFragment
import app.ui.base2.PickMemberFragment
import app.chat3.ChatActionsDialog
import app.confirmationdialog.ConfirmationDialogFragment
import app.ui.listeners.CreateMemberFragment
import chat.friendlist.coroutines.ChatListFragment
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.allFragments
import com.jalmelia.fakeimess.AppTestSupport.tap
import com.jalmelia.fakeimess.AppTestSupport.fragmentView
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.rows
import com.jalmelia.fakeimess.AppTestSupport.views
import com.jalmelia.fakeimess.AppTestSupport.waitFor
import com.jalmelia.fakeimess.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen

// A tall screen, so the chat list shows its rows.
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1800dp")
@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    /** Home -> tile 1 -> chat home. */
    private fun openChatHome(): MainActivity {
        acceptPolicy()
        val activity = launchPastSplash()
        AppTestSupport.homeTile(activity, 1)
        // Tile 1 must land on the chat list destination, whose tab layout has four tabs with index
        // 1 selected.
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        val tabs = views<com.google.android.material.tabs.TabLayout>(fragmentView(activity)).first()
        assertEquals(4, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)
        return activity
    }

    /**
     * Takes the last match in allFragments' order, so after a dialog is reopened the newest
     * instance is used; no match throws NoSuchElementException.
     */
    private inline fun <reified T : Fragment> fragment(activity: MainActivity): T = allFragments(activity).filterIsInstance<T>().last()

    /** Taps row [index] of the list popup shown last. */
    private fun tapPopupRow(index: Int) {
        val popup = shadowOf(AppTestSupport.app).latestListPopupWindow
        // The row view is built straight from the popup's adapter rather than found on screen, and
        // the first view inside it that has a click listener gets the click.
        val row = popup.listView!!.adapter.getView(index, null, popup.listView)
        views<View>(row).first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /** FAB -> create menu entry [index] -> fill the fields -> save (enabled only once the name is not blank). */
    private fun createChat(activity: MainActivity, menuIndex: Int, name: String, phone: String, fill: (CreateChatFragment) -> Unit = {}): CreateChatFragment {
        tap(activity.findViewById<View>(R.id.faWa))
        idle()
        tapPopupRow(menuIndex)
        val dialog = fragment<CreateChatFragment>(activity)
        idle()
        assertEquals(activity.getString(R.string.binding_text_bt_save), dialog.binding.tvSubtitle.text.toString())
        dialog.binding.edName.setText("  ")
        idle()
        assertFalse(dialog.binding.tvSubtitle.isEnabled)
        dialog.binding.edName.setText(name)
        dialog.binding.edPhone.setText(phone)
        // fill runs after name and phone are set but before save, so it can add members or pick an
        // avatar within the same dialog.
        fill(dialog)
        idle()
        tap(dialog.binding.tvSubtitle)
        // The longer idle gives the save time to reach the database before callers query rows.
        idle(600)
        return dialog
    }

    private fun chatList(activity: MainActivity): RecyclerView = fragment<ChatListFragment>(activity).binding.recyclerView

    /** The shown chat rows, top to bottom (the footer row left out): name text -> row view. */
    private fun chatRows(activity: MainActivity): Map<String, View> {
        val list = chatList(activity)
        idle()
        // Only laid-out children are read, so rows scrolled off screen are missing, and the footer
        // drops out because it has no tvName. Two rows with the same name collapse into one entry,
        // and the lower row wins.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tvName) != null }
            .associateBy { it.findViewById<TextView>(R.id.tvName).text.toString() }
    }

    /** In the open create dialog: "add member" -> popup entry [index]. */
    private fun addMemberMenu(activity: MainActivity, index: Int) {
        tap(fragment<CreateChatFragment>(activity).binding.imAddMember)
        idle()
        tapPopupRow(index)
    }

    @Test
    fun groupWithANewAndAnExistingMemberIsSavedAndListed() {
        val activity = openChatHome()
        // Create-menu entry 0 makes a single contact with a phone; entry 1 makes a group.
        createChat(activity, 0, "Anna Test", "+100200")
        assertEquals(listOf("+100200"), rows("SELECT phone FROM ChatDbModel WHERE name = 'Anna Test'"))
        createChat(activity, 1, "Team", "") {
            // Add-member entry 0 creates a new member; entry 1 picks an existing chat.
            addMemberMenu(activity, 0)
            val member = fragment<CreateMemberFragment>(activity)
            member.binding.edName.setText("Bob Member")
            idle()
            // The member's theme: its row opens the picker, Done keeps the tapped colour.
            tap(member.binding.layoutFifth)
            idle()
            // The theme picker is found by its tag in the member dialog's child fragment manager;
            // the row at position 2 is tapped, and the saved theme later reads "2".
            val themes = member.childFragmentManager.findFragmentByTag("Select-Theme") as app.themepicker.ThemeSelectDialogFragment
            views<View>(themes.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView).first { v -> v.hasOnClickListeners() }.let(::tap)
            tap(themes.binding.doneButton)
            idle()
            tap(member.binding.tvSubtitle)
            idle(600)
            addMemberMenu(activity, 1)
            val picker = fragment<PickMemberFragment>(activity)
            idle()
            // The contact saved above is the only chat so far, so it is picker row 0.
            val row = picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            tap(views<View>(row).first { it.hasOnClickListeners() })
            tap(picker.binding.subtitleText)
            idle()
            // Members are kept in the order they were added: the new member first, then the picked
            // one.
            assertEquals(listOf("Bob Member", "Anna Test"), it.viewModel.chat!!.members.map { m -> m.name })
        }
        val teamId = rows("SELECT id FROM ChatDbModel WHERE name = 'Team' AND groupChat = 1").single()
        // Members link to the group through groupId; ORDER BY name makes the check independent of
        // insert order.
        assertEquals(listOf("Anna Test", "Bob Member"), rows("SELECT name FROM ChatDbModel WHERE groupId = ? ORDER BY name", teamId))
        assertEquals(listOf("2"), rows("SELECT theme FROM ChatDbModel WHERE name = 'Bob Member'"))
        // Saving a group writes exactly one message for it, of type Header.
        assertEquals(listOf("Header"), rows("SELECT messageType FROM MessageDb WHERE chatId = ?", teamId))
        // Group members get no rows of their own: the list holds only the standalone contact and
        // the group.
        assertTrue(waitFor { chatRows(activity).keys == setOf("Anna Test", "Team") })
    }

    @Test
    fun memberPickerWithNoChatsToAddShowsNoSpinner() {
        val activity = openChatHome()
        tap(activity.findViewById<View>(R.id.faWa))
        idle()
        tapPopupRow(1)
        idle()
        // No contact was created first, so the member picker has nothing to offer.
        addMemberMenu(activity, 1)
        idle()
        // With an empty source the list must show and the spinner must be hidden, so an empty
        // result still ends the loading state.
        val picker = fragment<PickMemberFragment>(activity).binding as app.binding.PickMemberDialogBinding
        assertTrue(picker.recyclerView.isShown)
        assertFalse(picker.progressBar.isShown)
    }

    @Test
    @Config(qualifiers = "w400dp-h1800dp")
    fun eachTabsFooterSaysItsChatsAreEndToEndEncrypted() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        val home = AppTestSupport.currentFragment(activity) as ChatHomeScreen
        // Tabs 1 to 3 each have their own footer prefix; tab 0 is not checked.
        for ((tab, footer) in listOf(1 to "Your personal messages are", 2 to "Your status updates are", 3 to "Your personal calls are")) {
            // false turns off the page animation, so the switch happens at once.
            home.binding.viewPager.setCurrentItem(tab, false)
            // shown is evaluated afresh on each call, so waitFor sees the views of the page after
            // the switch.
            fun shown() = views<TextView>(fragmentView(activity)).filter { it.isShown && it.text.startsWith(footer) }.map { it.text.toString() }
            assertTrue(footer, waitFor { shown().isNotEmpty() })
            // Every visible text starting with the prefix must be exactly the prefix plus "
            // end-to-end encrypted"; the prefix is also the assertion message.
            assertEquals(footer, emptyList<String>(), shown().filter { it != "$footer end-to-end encrypted" })
        }
    }

    /** Long-presses the chat row [name] and taps entry [index] of the actions sheet. */
    private fun longPressAction(activity: MainActivity, name: String, index: Int, label: String) {
        // The long press goes to the row's llRoot view, not to the row view itself.
        chatRows(activity).getValue(name).findViewById<View>(R.id.llRoot).performLongClick()
        idle()
        val row = fragment<ChatActionsDialog>(activity).binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView
        // Checking the label first makes a reordered actions sheet fail here instead of tapping
        // the wrong action.
        assertTrue(views<TextView>(row).any { it.text.toString() == label })
        tap(row)
        idle(600)
    }

    @Test
    fun longPressEditRenamesTheContactAndSetsItsLastSeen() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        longPressAction(activity, "Anna Test", 0, "Edit chat")
        val dialog = fragment<CreateChatFragment>(activity)
        assertEquals("Anna Test", dialog.binding.edName.text.toString())
        dialog.binding.edName.setText("Anna Edited")
        idle()
        tap(dialog.binding.tvPhone)
        val picker = ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        picker.updateTime(13, 5)
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        idle()
        assertEquals("13:05", dialog.binding.tvPhone.text.toString())
        // The online switch's row flips it.
        assertTrue(dialog.binding.toggleFirst.isChecked)
        tap(dialog.binding.layoutSecond)
        idle()
        assertFalse(dialog.binding.toggleFirst.isChecked)
        tap(dialog.binding.tvSubtitle)
        idle(600)
        assertEquals(listOf("Anna Edited"), rows("SELECT name FROM ChatDbModel WHERE isOnline = 0"))
        // lastSeen holds the picked time of day in milliseconds: (13 × 60 + 5) × 60,000 =
        // 47,100,000.
        assertEquals(listOf(((13 * 60 + 5) * 60_000L).toString()), rows("SELECT lastSeen FROM ChatDbModel"))
        assertTrue(waitFor { chatRows(activity).keys == setOf("Anna Edited") })
    }

    @Test
    fun longPressMutesBlocksAndDeletesAChat() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        val id = rows("SELECT id FROM ChatDbModel").single()
        longPressAction(activity, "Anna Test", 2, activity.getString(R.string.mute_notification))
        // With one chat row, UNION ALL yields mute then isBlock, so ["1", "0"] means muted but not
        // blocked.
        assertEquals(listOf("1", "0"), rows("SELECT mute FROM ChatDbModel UNION ALL SELECT isBlock FROM ChatDbModel"))
        assertEquals(View.VISIBLE, chatRows(activity).getValue("Anna Test").findViewById<View>(R.id.imMute).visibility)
        longPressAction(activity, "Anna Test", 3, activity.getString(R.string.block))
        // Blocking keeps the mute flag, so both now read 1.
        assertEquals(listOf("1", "1"), rows("SELECT mute FROM ChatDbModel UNION ALL SELECT isBlock FROM ChatDbModel"))
        // Sheet indexes: 0 edit, 1 delete, 2 mute, 3 block, as the label checks confirm.
        longPressAction(activity, "Anna Test", 1, "Delete chat")
        val confirm = fragment<ConfirmationDialogFragment>(activity)
        assertEquals(activity.getString(R.string.action_delete), confirm.binding.btPositive.text.toString())
        tap(confirm.binding.btPositive)
        idle(600)
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
        // The chat's messages go with it, checked through the id captured before the delete.
        assertEquals(emptyList<String>(), rows("SELECT id FROM MessageDb WHERE chatId = ?", id))
        assertTrue(waitFor { chatRows(activity).isEmpty() })
    }

    @Test
    fun blacklistedNamesAreRefusedForContactAndMember() {
        val activity = openChatHome()
        // Uses whatever name the blacklist table holds first, so the test needs no fixed word;
        // first() fails if the table is empty.
        val banned = rows("SELECT name FROM InvalidNameDb").first()
        // A blacklisted name followed by another word is still refused.
        val dialog = createChat(activity, 0, "$banned Smith", "+100200")
        assertEquals(activity.getString(R.string.msg_add_invalid_name), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.msg_add_invalid_name), dialog.binding.inputLayout.error.toString())
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
        tap(dialog.binding.tvTitle)
        idle()
        createChat(activity, 1, "Team", "") {
            addMemberMenu(activity, 0)
            val member = fragment<CreateMemberFragment>(activity)
            member.binding.edName.setText(banned)
            idle()
            // Clearing toasts makes sure the toast checked below comes from this member save, not
            // from the earlier refusal.
            ShadowToast.reset()
            tap(member.binding.tvSubtitle)
            idle(600)
            assertEquals(activity.getString(R.string.msg_add_invalid_name), ShadowToast.getTextOfLatestToast())
            // A refused member keeps its dialog open and is not added to the group.
            assertTrue(member.dialog!!.isShowing)
            assertTrue(it.viewModel.chat!!.members.isEmpty())
        }
    }

    @Test
    fun groupWithoutMembersIsRefused() {
        val activity = openChatHome()
        assertTrue(fragment<ChatListFragment>(activity).binding.emptyText.isShown)
        // A group saved with no members must be refused with a toast, leaving its dialog open and
        // the table empty.
        val dialog = createChat(activity, 1, "Team", "")
        assertEquals(activity.getString(R.string.msg_add_more_member), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
    }

    @Test
    fun avatarPickerListsMediaStorePhotosAndEachCropKeepsItsOwnFile() {
        // The fake media store and the cropper are set up before launch, then two single-colour
        // photos are added whose uris the picker must list.
        DeviceMediaStore.install()
        DeviceMediaStore.prepareCropper()
        val first = DeviceMediaStore.putPhoto("a.png", Color.RED)
        val second = DeviceMediaStore.putPhoto("b.png", Color.BLUE)
        val activity = openChatHome()
        // Two contacts each pick a different photo (row 0, then row 1), so each crop must end up
        // in its own file.
        for ((name, photo) in listOf("Anna Test" to 0, "Ben Test" to 1)) createChat(activity, 0, name, "+100200") {
            // In this flow, tapping btBack in the create dialog is what opens the photo picker.
            tap(it.binding.btBack)
            idle()
            val picker = fragment<PickPhotoDialogFragment>(activity)
            assertTrue(waitFor { picker.mAdapter.itemCount == 2 })
            assertEquals(setOf(first, second), picker.viewModel.selectedPhotos.map { p -> p.uri }.toSet())
            picker.binding.listView.findViewHolderForAdapterPosition(photo)!!.itemView.let { row -> views<View>(row).first { v -> v.hasOnClickListeners() } }.let(::tap)
            idle()
            val crop = fragment<CropDialog>(activity)
            assertTrue(waitFor { crop.binding.cropImageView.wholeImageRect != null })
            // The cropper names its file by the second; a person's two crops are seconds apart.
            Thread.sleep(1000)
            tap(crop.binding.chooseButton)
            // The avatar path is set only after the crop finishes, and its file must exist with
            // content.
            assertTrue(waitFor { it.viewModel.chat!!.avatar != null })
            assertTrue(File(it.viewModel.chat!!.avatar!!).length() > 0)
        }
        val avatars = rows("SELECT avatar FROM ChatDbModel ORDER BY name")
        // Two distinct paths show the second crop did not overwrite the first.
        assertEquals(2, avatars.toSet().size)
        avatars.forEach { avatar -> assertTrue(avatar, File(avatar).length() > 0) }
    }

    @Test
    fun aRowShowsItsLastMessagesTimeAndTheListSortsByIt() {
        // Saved directly with a start time two hours back (2 × 3,600,000 = 7,200,000 ms), so this
        // contact sorts below one created now.
        AppTestSupport.saveChat(AppTestSupport.chat("Ben Test").copy(startTime = System.currentTimeMillis() - 2 * 3600_000L))
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        assertEquals(listOf("Anna Test", "Ben Test"), chatRows(activity).keys.toList())
        assertFalse(fragment<ChatListFragment>(activity).binding.emptyText.isShown)
        tap(chatRows(activity).getValue("Anna Test").findViewById(R.id.llRoot))
        idle(1000)
        val screen = AppTestSupport.currentFragment(activity) as com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
        screen.binding.edMessage.setText("hi")
        // With text typed, the message goes out through btMic and popup entry 0.
        tap(screen.binding.btMic)
        idle()
        tapPopupRow(0)
        idle(600)
        // The send time is read back from the database so the expected label uses exactly the
        // stored value.
        val time = rows("SELECT time FROM MessageDb WHERE content = 'hi'").single().toLong()
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        // After going back, the list must keep its order and show that time in the contact's row,
        // formatted by formatHourMinute.
        assertTrue(waitFor { chatRows(activity).keys.toList() == listOf("Anna Test", "Ben Test") })
        assertEquals(app.message.MessageTextLayout.formatHourMinute(time),
            chatRows(activity).getValue("Anna Test").findViewById<TextView>(R.id.tvDateTime).text.toString())
    }
}
