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
import com.jalmelia.fakeimess.AppTestSupport.fragmentView
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.rows
import com.jalmelia.fakeimess.AppTestSupport.views
import com.jalmelia.fakeimess.AppTestSupport.waitFor
import com.jalmelia.fakeimess.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen

@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    /** Home -> tile 1 -> chat home. */
    private fun openChatHome(): MainActivity {
        acceptPolicy()
        val activity = launchPastSplash()
        val list = views<RecyclerView>(fragmentView(activity)).first()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llRoot).performClick()
        idle()
        assertEquals(R.id.chatListScreen, nav(activity).currentDestination!!.id)
        val tabs = views<com.google.android.material.tabs.TabLayout>(fragmentView(activity)).first()
        assertEquals(4, tabs.tabCount)
        assertEquals(1, tabs.selectedTabPosition)
        return activity
    }

    private fun allFragments(activity: MainActivity): List<Fragment> {
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    private inline fun <reified T : Fragment> fragment(activity: MainActivity): T = allFragments(activity).filterIsInstance<T>().last()

    /** Taps row [index] of the list popup shown last. */
    private fun tapPopupRow(index: Int) {
        val popup = shadowOf(AppTestSupport.app).latestListPopupWindow
        val row = popup.listView!!.adapter.getView(index, null, popup.listView)
        views<View>(row).first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    /** FAB -> create menu entry [index] -> fill the fields -> save. */
    private fun createChat(activity: MainActivity, menuIndex: Int, name: String, phone: String, fill: (CreateChatFragment) -> Unit = {}): CreateChatFragment {
        activity.findViewById<View>(R.id.faWa).performClick()
        idle()
        tapPopupRow(menuIndex)
        val dialog = fragment<CreateChatFragment>(activity)
        idle()
        dialog.binding.edName.setText(name)
        dialog.binding.edPhone.setText(phone)
        fill(dialog)
        dialog.binding.tvSubtitle.performClick()
        idle(600)
        return dialog
    }

    private fun chatList(activity: MainActivity): RecyclerView = fragment<ChatListFragment>(activity).binding.recyclerView

    /** The chat rows as the list binds them (the footer row left out): name text -> row view. */
    private fun chatRows(activity: MainActivity): Map<String, View> {
        val list = chatList(activity)
        idle()
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 1 }.associate { index ->
            val holder = adapter.createViewHolder(list, 1)
            adapter.bindViewHolder(holder, index)
            holder.itemView.findViewById<TextView>(R.id.tvName).text.toString() to holder.itemView
        }
    }

    /** In the open create dialog: "add member" -> popup entry [index]. */
    private fun addMemberMenu(activity: MainActivity, index: Int) {
        fragment<CreateChatFragment>(activity).binding.imAddMember.performClick()
        idle()
        tapPopupRow(index)
    }

    @Test
    fun groupWithANewAndAnExistingMemberIsSavedAndListed() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        assertEquals(listOf("+100200"), rows("SELECT phone FROM ChatDbModel WHERE name = 'Anna Test'"))
        createChat(activity, 1, "Team", "") {
            addMemberMenu(activity, 0)
            val member = fragment<CreateMemberFragment>(activity)
            member.binding.edName.setText("Bob Member")
            // The member's theme: its row opens the picker, Done keeps the tapped colour.
            member.binding.layoutFifth.performClick()
            idle()
            val themes = member.childFragmentManager.findFragmentByTag("Select-Theme") as app.themepicker.ThemeSelectDialogFragment
            views<View>(themes.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView).first { v -> v.hasOnClickListeners() }.performClick()
            themes.binding.doneButton.performClick()
            idle()
            member.binding.tvSubtitle.performClick()
            idle(600)
            addMemberMenu(activity, 1)
            val picker = fragment<PickMemberFragment>(activity)
            idle()
            val row = picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            views<View>(row).first { it.hasOnClickListeners() }.performClick()
            picker.binding.subtitleText.performClick()
            idle()
            assertEquals(listOf("Bob Member", "Anna Test"), it.viewModel.chat!!.members.map { m -> m.name })
        }
        val teamId = rows("SELECT id FROM ChatDbModel WHERE name = 'Team' AND groupChat = 1").single()
        assertEquals(listOf("Anna Test", "Bob Member"), rows("SELECT name FROM ChatDbModel WHERE groupId = ? ORDER BY name", teamId))
        assertEquals(listOf("2"), rows("SELECT theme FROM ChatDbModel WHERE name = 'Bob Member'"))
        assertEquals(listOf("Header"), rows("SELECT messageType FROM MessageDb WHERE chatId = ?", teamId))
        assertTrue(waitFor { chatRows(activity).keys == setOf("Anna Test", "Team") })
    }

    @Test
    @Config(qualifiers = "w400dp-h1800dp")
    fun eachTabsFooterSaysItsChatsAreEndToEndEncrypted() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        val home = AppTestSupport.currentFragment(activity) as ChatHomeScreen
        for ((tab, footer) in listOf(1 to "Your personal messages are", 2 to "Your status updates are", 3 to "Your personal calls are")) {
            home.binding.viewPager.setCurrentItem(tab, false)
            fun shown() = views<TextView>(fragmentView(activity)).filter { it.isShown && it.text.startsWith(footer) }.map { it.text.toString() }
            assertTrue(footer, waitFor { shown().isNotEmpty() })
            assertEquals(footer, emptyList<String>(), shown().filter { it != "$footer end-to-end encrypted" })
        }
    }

    /** Long-presses the chat row [name] and taps entry [index] of the actions sheet. */
    private fun longPressAction(activity: MainActivity, name: String, index: Int, label: String) {
        chatRows(activity).getValue(name).findViewById<View>(R.id.llRoot).performLongClick()
        idle()
        val row = fragment<ChatActionsDialog>(activity).binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView
        assertTrue(views<TextView>(row).any { it.text.toString() == label })
        row.performClick()
        idle(600)
    }

    @Test
    fun longPressEditRenamesTheContact() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        longPressAction(activity, "Anna Test", 0, "Edit chat")
        val dialog = fragment<CreateChatFragment>(activity)
        assertEquals("Anna Test", dialog.binding.edName.text.toString())
        dialog.binding.edName.setText("Anna Edited")
        dialog.binding.tvSubtitle.performClick()
        idle(600)
        assertEquals(listOf("Anna Edited"), rows("SELECT name FROM ChatDbModel"))
        assertTrue(waitFor { chatRows(activity).keys == setOf("Anna Edited") })
    }

    @Test
    fun longPressMutesBlocksAndDeletesAChat() {
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200")
        val id = rows("SELECT id FROM ChatDbModel").single()
        longPressAction(activity, "Anna Test", 2, activity.getString(R.string.mute_notification))
        assertEquals(listOf("1", "0"), rows("SELECT mute FROM ChatDbModel UNION ALL SELECT isBlock FROM ChatDbModel"))
        assertEquals(View.VISIBLE, chatRows(activity).getValue("Anna Test").findViewById<View>(R.id.imMute).visibility)
        longPressAction(activity, "Anna Test", 3, activity.getString(R.string.block))
        assertEquals(listOf("1", "1"), rows("SELECT mute FROM ChatDbModel UNION ALL SELECT isBlock FROM ChatDbModel"))
        longPressAction(activity, "Anna Test", 1, "Delete chat")
        val confirm = fragment<ConfirmationDialogFragment>(activity)
        assertEquals(activity.getString(R.string.action_delete), confirm.binding.btPositive.text.toString())
        confirm.binding.btPositive.performClick()
        idle(600)
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
        assertEquals(emptyList<String>(), rows("SELECT id FROM MessageDb WHERE chatId = ?", id))
        assertTrue(waitFor { chatRows(activity).isEmpty() })
    }

    @Test
    fun blacklistedNamesAreRefusedForContactAndMember() {
        val activity = openChatHome()
        val banned = rows("SELECT name FROM InvalidNameDb").first()
        val dialog = createChat(activity, 0, "$banned Smith", "+100200")
        assertEquals(activity.getString(R.string.msg_add_invalid_name), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.msg_add_invalid_name), dialog.binding.inputLayout.error.toString())
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
        dialog.binding.tvTitle.performClick()
        idle()
        createChat(activity, 1, "Team", "") {
            addMemberMenu(activity, 0)
            val member = fragment<CreateMemberFragment>(activity)
            member.binding.edName.setText(banned)
            ShadowToast.reset()
            member.binding.tvSubtitle.performClick()
            idle(600)
            assertEquals(activity.getString(R.string.msg_add_invalid_name), ShadowToast.getTextOfLatestToast())
            assertTrue(member.dialog!!.isShowing)
            assertTrue(it.viewModel.chat!!.members.isEmpty())
        }
    }

    @Test
    fun groupWithoutMembersIsRefused() {
        val activity = openChatHome()
        val dialog = createChat(activity, 1, "Team", "")
        assertEquals(activity.getString(R.string.msg_add_more_member), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(emptyList<String>(), rows("SELECT id FROM ChatDbModel"))
    }

    @Test
    fun avatarPickerListsMediaStorePhotosAndTheCropGivesAFile() {
        DeviceMediaStore.install()
        DeviceMediaStore.prepareCropper()
        val first = DeviceMediaStore.putPhoto("a.png", Color.RED)
        val second = DeviceMediaStore.putPhoto("b.png", Color.BLUE)
        val activity = openChatHome()
        createChat(activity, 0, "Anna Test", "+100200") {
            it.binding.btBack.performClick()
            idle()
            val picker = fragment<PickPhotoDialogFragment>(activity)
            assertTrue(waitFor { picker.mAdapter.itemCount == 2 })
            assertEquals(setOf(first, second), picker.viewModel.selectedPhotos.map { p -> p.uri }.toSet())
            picker.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.let { row -> views<View>(row).first { v -> v.hasOnClickListeners() } }.performClick()
            idle()
            val crop = fragment<CropDialog>(activity)
            assertTrue(waitFor { crop.binding.cropImageView.wholeImageRect != null })
            crop.binding.chooseButton.performClick()
            assertTrue(waitFor { it.viewModel.chat!!.avatar != null })
            assertTrue(File(it.viewModel.chat!!.avatar!!).length() > 0)
        }
        val avatar = rows("SELECT avatar FROM ChatDbModel").single()
        assertTrue(avatar, File(avatar).length() > 0)
    }
}
