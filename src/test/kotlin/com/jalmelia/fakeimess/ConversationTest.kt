/*
 * Covers the conversation screen's sending, blocking, menus, reactions, edits, attachments, titles
 * and call menu under Robolectric, on a tall screen qualifier. openConversation accepts the
 * policy, launches past the splash, saves a chat, opens it and records its id in chatId, which
 * texts() and most of the SQL checks read. Actions go through the screen's popups: send types the
 * text, taps btMic and picks the sender (0 me, 1 them) from actionPopup, and pick clicks the first
 * clickable view in the chosen list row. Results are checked both as MessageDb and ChatDbModel
 * rows and as bound views.
 */
package com.jalmelia.fakeimess

import android.view.View
import app.chat.actionpopup.ActionPopup
import app.result.Resource
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.allViews
import com.jalmelia.fakeimess.AppTestSupport.app
import com.jalmelia.fakeimess.AppTestSupport.chat
import com.jalmelia.fakeimess.AppTestSupport.saveChat
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.rows
import com.jalmelia.fakeimess.AppTestSupport.tap
import com.jalmelia.fakeimess.AppTestSupport.views
import androidx.recyclerview.widget.RecyclerView
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import chat.model.MessageType

// A tall screen, so the stacked fragment_conversation layout leaves the message list room for its rows.
@Config(qualifiers = "w400dp-h1800dp")
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    /**
     * Holds 0 until a test opens or saves a chat; queries run before that match no rows.
     */
    private var chatId = 0L

    /** Home, then a two-person chat saved through the chat use case, opened as the chat list opens it. */
    private fun openConversation(blocked: Boolean = false, online: Boolean = false): ConversationScreen {
        acceptPolicy()
        val activity = launchPastSplash()
        chatId = saveChat(chat("Zed Tester", blocked, online))
        return AppTestSupport.openConversation(activity, chatId)
    }

    private fun pick(popup: ActionPopup, index: Int) {
        // The row view is built with a null convertView, and its first clickable view receives the
        // click, as a finger tap on that entry would.
        val list = popup.listPopup.listView!!
        allViews(list.adapter.getView(index, null, list)).first { it.hasOnClickListeners() }.performClick()
        idle(1000)
    }

    private fun send(screen: ConversationScreen, text: String, asThem: Boolean) {
        screen.binding.edMessage.setText(text)
        // btMic with text opens actionPopup, where index 0 sends as me and 1 sends as them.
        tap(screen.binding.btMic)
        idle()
        pick(screen.actionPopup, if (asThem) 1 else 0)
    }

    /**
     * Each text is read as "content:received" in time order; received is 0 for mine and 1 for
     * theirs.
     */
    private fun texts() = rows("SELECT content || ':' || received FROM MessageDb WHERE chatId = ? AND messageType = 'Text' ORDER BY time", chatId)

    @Test
    fun sendTextAsMeAndAsThem() {
        // In a zone where it is now 15:xx, the first text after the header is stamped 15:xx, not 03:xx.
        val zone = java.util.TimeZone.getDefault()
        // The offset (15 - utcHour + 36) % 24 - 12 makes the local hour 15 and always lies between
        // -12 and 11. For example, at 20 UTC it gives 31 % 24 - 12 = -5, so local time is 15. At 2
        // UTC it gives 49 % 24 - 12 = -11, which is 15 on the day before.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours((15 - java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).hour + 36) % 24 - 12)))
        // The default zone is restored in finally, so a failure while opening does not leave the
        // shifted zone for later tests.
        val screen = try { openConversation().also { send(it, "hi", asThem = false) } } finally { java.util.TimeZone.setDefault(zone) }
        // Divides the stored time in milliseconds into whole hours.
        val hour = rows("SELECT time FROM MessageDb WHERE content = 'hi'").single().toLong() / 3_600_000
        assertTrue("hour $hour", hour in 15L..16L) // 16 only if the hour turned meanwhile
        send(screen, "hello", asThem = true)
        assertEquals(listOf("hi:0", "hello:1"), texts())
        // Both bubbles are on screen, mine first: "hi" in the sent view, "hello" in the received one.
        val rv = screen.binding.recyclerMessages
        assertEquals("hi", rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvMessageSend).text.toString())
        assertEquals("hello", rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvMessageReceived).text.toString())
    }

    @Test
    fun whitespaceOnlyTextIsNotSent() {
        val screen = openConversation()
        send(screen, "   ", asThem = false)
        assertEquals(emptyList<String>(), texts())
        // A message that is only spaces ends in CallEnded, not in a sent row.
        assertTrue(screen.viewModel.sendingState.value is Resource.CallEnded)
    }

    @Test
    fun blockedChatRefusesToSendAndItsFooterUnblocks() {
        val screen = openConversation(blocked = true)
        // In a blocked chat btMic does not send; it shows the unblock toast with the chat's name.
        screen.binding.btMic.performClick()
        idle()
        assertEquals(screen.getString(R.string.msg_unblock_friend, "Zed Tester"), ShadowToast.getTextOfLatestToast())
        val rv = screen.binding.recyclerMessages
        // The footer is the adapter's last position, one past the message items while the chat is
        // blocked.
        val footer = rv.findViewHolderForAdapterPosition(screen.mConversationAdapter.itemCount - 1)!!.itemView
        allViews(footer).first { it.hasOnClickListeners() }.performClick()
        idle(1000)
        assertEquals(listOf("0"), rows("SELECT isBlock FROM ChatDbModel WHERE id = ?", chatId))
        // Once the chat is unblocked, the adapter shows no row beyond its items, so the footer is
        // gone.
        assertEquals(screen.mConversationAdapter.items.size, screen.mConversationAdapter.itemCount)
    }

    @Test
    fun infoMenuTogglesAutoReply() {
        val screen = openConversation()
        val prefs = app.getSharedPreferences("xmas_pref", android.content.Context.MODE_PRIVATE)
        // Each toggle is checked against the value read first, so the test does not rely on the
        // stored default.
        val before = prefs.getBoolean("key_AutoReply", false)
        screen.binding.btAttach.performClick()
        idle()
        pick(screen.popupMenu, 0)
        assertEquals(!before, prefs.getBoolean("key_AutoReply", false))
        screen.binding.btAttach.performClick()
        idle()
        pick(screen.popupMenu, 0)
        assertEquals(before, prefs.getBoolean("key_AutoReply", false))
    }

    /** Taps a message row the way a finger does, which opens the reaction popup over it. */
    private fun tapRow(screen: ConversationScreen, position: Int): View {
        // The click goes to the row's llRootMessage view; the reaction popup's content view is
        // returned for the next tap.
        screen.binding.recyclerMessages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.llRootMessage).performClick()
        idle()
        return screen.mReactionPopup.popupWindow.contentView
    }

    private fun confirmDelete(screen: ConversationScreen) {
        idle()
        // Clicks btPositive in the confirmation dialog that AppTestSupport.dialogView finds on the
        // activity.
        AppTestSupport.dialogView(screen.requireActivity() as com.jalmelia.fakeimess.ui.MainActivity).findViewById<View>(R.id.btPositive).performClick()
        idle(1000)
    }

    @Test
    fun reactUnsendAndDeleteMessages() {
        val screen = openConversation()
        send(screen, "one", asThem = false)
        send(screen, "two", asThem = true)
        send(screen, "three", asThem = false)
        // Two emotions on "one": each tap of an emotion in the popup's list toggles its flag.
        for (emotion in 0..1) {
            // The popup is opened again for each emotion; item 0 and then item 1 of its list are
            // toggled.
            val list = views<RecyclerView>(tapRow(screen, 1)).first()
            allViews(list.findViewHolderForAdapterPosition(emotion)!!.itemView).first { it.hasOnClickListeners() }.performClick()
            idle(1000)
        }
        val flags = rows("SELECT emotion FROM MessageDb WHERE content = 'one'").single()
        // The emotion column holds a JSON array of six flags, and only the two tapped flags are
        // set.
        assertEquals(listOf(true, true, false, false, false, false), com.google.gson.Gson().fromJson(flags, Array<Boolean>::class.java).toList())
        // Unsend "two", then delete "three" and the unsent row, each after the confirmation.
        tapRow(screen, 2).findViewById<View>(R.id.btUnsent).performClick()
        idle(1000)
        assertEquals(listOf("UnSend"), rows("SELECT messageType FROM MessageDb WHERE content = 'two'"))
        val unsent = screen.binding.recyclerMessages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvMessageReceived)
        assertTrue(unsent.text.toString(), unsent.text.endsWith(app.getString(R.string.friend_unsent_a_message, "Zed")))
        // Row 3 is "three"; deletion waits for the confirmation.
        tapRow(screen, 3).findViewById<View>(R.id.btDelete).performClick()
        confirmDelete(screen)
        // The unsent row, now at position 2, is tapped directly on its root, and that tap also
        // leads to the confirmation.
        screen.binding.recyclerMessages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.llRootMessage).performClick()
        idle()
        confirmDelete(screen)
        // coalesce keeps the content-less Header row as just its type.
        assertEquals(listOf("Header", "Text one"), rows("SELECT messageType || coalesce(' ' || content, '') FROM MessageDb WHERE chatId = ? ORDER BY id", chatId))
    }

    @Test
    fun editMessageTextReplacesTheRow() {
        val screen = openConversation()
        send(screen, "one", asThem = false)
        tapRow(screen, 1).findViewById<View>(R.id.btEdit).performClick()
        idle(1000)
        val dialog = screen.childFragmentManager.findFragmentByTag("Edit-Message") as editmessage.EditMessageDialog
        // Three spaces count as blank, so confirm stays disabled.
        dialog.binding.nameEdit.setText("   ")
        assertFalse(dialog.binding.confirmButton.isEnabled) // blank text cannot be saved
        dialog.binding.nameEdit.setText("uno")
        tap(dialog.binding.confirmButton)
        idle(1000)
        assertEquals(listOf("uno:0"), texts())
        // A successful confirm dismisses the dialog.
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun stickerAndTimeHeaderFromTheAttachMenuBecomeRows() {
        val screen = openConversation()
        // btPickTime opens the attach entries in actionPopup: 0 photo, 2 sticker, 3 time header.
        screen.binding.btPickTime.performClick()
        idle()
        pick(screen.actionPopup, 2)
        val stickers = screen.childFragmentManager.findFragmentByTag("Pick-Sticker") as app.dialog.picker.PickStickerFragment
        stickers.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        stickers.binding.btSend.performClick()
        idle(1000)
        screen.binding.btPickTime.performClick()
        idle()
        pick(screen.actionPopup, 3)
        val time = screen.requireActivity().supportFragmentManager.findFragmentByTag("Add-Time-Dlg") as app.ui.hooks.DateTimePickerFragment
        // tvSubtitle confirms the time picker, which adds a header row.
        time.binding.tvSubtitle.performClick()
        idle(1000)
        assertEquals(listOf("Header", "Sticker", "Header"), rows("SELECT messageType FROM MessageDb WHERE chatId = ? ORDER BY id", chatId))
        assertEquals(MessageType.Header, screen.mConversationAdapter.items.last().messageType)
        // Sticker rows store a path that starts with "emojitation/".
        assertTrue(rows("SELECT content FROM MessageDb WHERE messageType = 'Sticker'").single().startsWith("emojitation/"))
    }

    @Test
    fun photoFromTheMediaStoreBecomesAPhotoRowWithItsOwnCopy() {
        DeviceMediaStore.install()
        DeviceMediaStore.putPhoto("p.png", android.graphics.Color.GREEN)
        DeviceMediaStore.putPhoto("wide.png", android.graphics.Color.RED, width = 400)
        val screen = openConversation()
        // Each call reopens the picker from the attach menu and waits for both photos to be
        // listed.
        fun picker(): pickphoto.PickPhotoDialogFragment {
            tap(screen.binding.btPickTime)
            idle()
            pick(screen.actionPopup, 0)
            val picker = screen.childFragmentManager.findFragmentByTag("Pick-Media") as pickphoto.PickPhotoDialogFragment
            assertTrue(AppTestSupport.waitFor { picker.mAdapter.itemCount == 2 })
            return picker
        }
        tap(picker().binding.negativeButton) // none picked: nothing is sent
        idle(1000)
        val picker = picker()
        // The index is found by file name because the listing order is not fixed.
        val wide = picker.mAdapter.currentModel!!.items.indexOfFirst { it.file!!.name == "wide.png" }
        tap(allViews(picker.binding.listView.findViewHolderForAdapterPosition(wide)!!.itemView).first { it.hasOnClickListeners() })
        idle()
        // A second photo is over the one-photo limit: the picker says so.
        tap(allViews(picker.binding.listView.findViewHolderForAdapterPosition(1 - wide)!!.itemView).first { it.hasOnClickListeners() })
        idle()
        assertEquals(app.getString(R.string.msg_maximun_media_count), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        tap(picker.binding.negativeButton)
        idle(1000)
        // The picked photo (400x200) is sent, as a copy of its own.
        val content = rows("SELECT content || ':' || received || ':' || imageRatio FROM MessageDb WHERE chatId = ? AND messageType = 'Photo'", chatId).single()
        // The row reads "path:received:ratio". A 400x200 image gives a ratio of 2.0; the path is
        // not under "Pictures/" and the file it names is not empty.
        assertTrue(content, content.endsWith(":0:2.0") && !content.contains("Pictures/") && java.io.File(content.removeSuffix(":0:2.0")).length() > 0)
    }

    @Test
    fun onlyLaterHeadersOfferDeleteAndDeletingOneAsksFirst() {
        val screen = openConversation()
        send(screen, "one", asThem = false)
        screen.binding.btPickTime.performClick()
        idle()
        pick(screen.actionPopup, 3)
        (screen.requireActivity().supportFragmentManager.findFragmentByTag("Add-Time-Dlg") as app.ui.hooks.DateTimePickerFragment).binding.tvSubtitle.performClick()
        idle(1000)
        // Taps a header row and returns the number of entries its action popup offers.
        fun tapHeader(position: Int): Int {
            screen.binding.recyclerMessages.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
            return screen.actionPopup.listPopup.listView!!.adapter.count
        }
        assertEquals(1, tapHeader(0)) // the chat's first header: edit only
        // Closes the first popup before the next header is tapped.
        screen.actionPopup.listPopup.dismiss()
        assertEquals(2, tapHeader(2)) // a later header: edit, delete
        // Entry 1 of a later header's popup is delete, which still waits for the confirmation.
        pick(screen.actionPopup, 1)
        confirmDelete(screen)
        assertEquals(listOf("Header", "Text"), rows("SELECT messageType FROM MessageDb WHERE chatId = ? ORDER BY id", chatId))
    }

    @Test
    fun titleShowsActiveNowForAnOnlineChatElseTheLastSeenTime() {
        assertEquals(app.getString(R.string.active_now), openConversation(online = true).viewModel.titleState.value)
        val title = openConversation(online = false).viewModel.titleState.value!!
        // An offline chat's title has the form "last seen ... at ...".
        assertTrue(title, Regex("last seen .+ at .+").matches(title))
    }

    @Test
    fun inAGroupTheTitleNamesTheMembersAndAPickedMemberSends() {
        acceptPolicy()
        val activity = launchPastSplash()
        chatId = saveChat(chat("Crew", members = listOf("Max Member", "Ola Member")))
        val screen = AppTestSupport.openConversation(activity, chatId)
        // A group's title joins its members' first names.
        assertEquals("Max, Ola", screen.viewModel.titleState.value) // first names
        screen.binding.edMessage.setText("yo")
        // In a group, btEmoji opens the member picker, and the text is sent from the member picked
        // there.
        screen.binding.btEmoji.performClick()
        idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("Pick-Member") as app.ui.base2.PickMemberFragment
        assertTrue(AppTestSupport.waitFor { picker.binding.recyclerView.adapter!!.itemCount == 2 })
        allViews(picker.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        picker.binding.subtitleText.performClick()
        idle(1000)
        val ola = rows("SELECT id FROM ChatDbModel WHERE name = 'Ola Member'").single()
        // A member's message is stored as received, under that member's id.
        assertEquals(listOf("yo:1:$ola"), rows("SELECT content || ':' || received || ':' || memberId FROM MessageDb WHERE chatId = ? AND messageType = 'Text'", chatId))
        // The bubble names the member, not the group.
        assertEquals("Ola", screen.binding.recyclerMessages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvMemberName).text.toString())
    }

    @Test
    fun theCallMenuStartsAnIncomingVoiceCallWithThePickedMember() {
        val screen = openConversation()
        val activity = screen.requireActivity()
        // btReply opens the call entries in actionPopup; index 1 starts an incoming call.
        screen.binding.btReply.performClick()
        idle()
        pick(screen.actionPopup, 1) // incoming
        val picker = activity.supportFragmentManager.findFragmentByTag("Pick-Member") as app.ui.base2.PickMemberFragment
        assertTrue(AppTestSupport.waitFor { picker.binding.recyclerView.adapter!!.itemCount == 1 }) // a one-to-one chat: the contact
        allViews(picker.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        picker.binding.subtitleText.performClick()
        idle()
        val call = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.jalmelia.fakeimess.ui.screen.call.CallActivity::class.java.name, call.component!!.className)
        val argument = call.getParcelableExtra("Data", com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument::class.java)!!
        // In a one-to-one chat the member id equals the chat id, and isReceived is true for the
        // incoming call.
        assertEquals(listOf<Any>(chatId, chatId, true, MessageType.VoiceCall), listOf(argument.chatId, argument.memberId, argument.isReceived, argument.messageType))
    }
}
