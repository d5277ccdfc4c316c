/*
 * Exercises the conversation's bot-reply editor, the call screen, the call history and auto-reply
 * under Robolectric by driving the real views and then reading the app's database through raw SQL
 * in AppTestSupport.rows. Chats are saved through AppTestSupport. CallActivity is built with an
 * optional CallingArgument under the "Data" extra, and the bot editor is reached through the
 * conversation's info menu. Each test first accepts the policy and launches past the splash, so
 * the database and navigation graph exist. Call lengths are checked against how far idle advanced
 * the clock, within a tolerance of about one second each way.
 */
package com.jalmelia.fakeimess

import android.content.Intent
import android.os.Bundle
import app.viewmodel.AppComponent
import chat.model.MessageType
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.app
import com.jalmelia.fakeimess.AppTestSupport.chat
import com.jalmelia.fakeimess.AppTestSupport.openConversation
import com.jalmelia.fakeimess.AppTestSupport.saveChat
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.rows
import com.jalmelia.fakeimess.AppTestSupport.waitFor
import app.chat2.edTextMessage
import app.chat2.toolbar
import app.dialog.picker.PickStickerFragment
import app.voice.AddVoiceDialog
import com.jalmelia.fakeimess.AppTestSupport.currentFragment
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.views
import com.jalmelia.fakeimess.ui.MainActivity
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import com.jalmelia.fakeimess.ui.screen.call.CallActivity
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListFragment
import app.callist.ui.CallListFragment
import app.chat3.ChatActionsDialog
import com.tormetix.model.local.Message
import androidx.recyclerview.widget.RecyclerView
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallFragment
import com.jalmelia.fakeimess.ui.screen.call.model.CallingArgument
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.result.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import autoreply.AutoReplyTextModel
import app.calling.endCallButton
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BotAndCallTest {
    /**
     * Returns the id that saveChat stores for a one-to-one chat with this name.
     */
    private fun createChat(name: String): Long = saveChat(chat(name))

    /**
     * With a null argument the intent carries no extras; callWithoutDataFinishesAtOnce shows that
     * the activity then finishes during setup.
     */
    private fun startCall(argument: CallingArgument?): CallActivity {
        val intent = Intent(app, CallActivity::class.java)
        if (argument != null) intent.putExtras(Bundle().apply { putParcelable("Data", argument) })
        // setup() drives the activity through create, start and resume before the test inspects
        // it.
        val activity = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * The current screen is the primary navigation fragment of the callNavHost's child manager; it
     * is null until the nav host has set one.
     */
    private fun callScreen(call: CallActivity) =
        call.supportFragmentManager.findFragmentById(R.id.callNavHost)?.childFragmentManager?.primaryNavigationFragment

    /** Opens the conversation's info menu and picks the entry at [position] (0 auto-reply, 1 bot editor). */
    private fun chatInfoMenu(screen: ConversationScreen, position: Int) {
        // btAttach opens the conversation's popupMenu, whose list the next lines read.
        screen.binding.btAttach.performClick()
        idle()
        val list = screen.popupMenu.popupWindow.listView!!
        // getView builds the row view for the given position without recycling; the first view in
        // it that has a click listener gets the click, because the row itself may not carry one.
        views<android.view.View>(list.adapter.getView(position, null, list)).first { it.hasOnClickListeners() }.performClick()
        // The longer idle lets the chosen entry's navigation or preference write finish.
        idle(1000)
    }

    /**
     * Uses entry 1 of the info menu and fails at once if navigation did not reach chatBotScreen.
     */
    private fun openBotEditor(activity: MainActivity, conversation: ConversationScreen): ChatBotScreen {
        chatInfoMenu(conversation, 1)
        assertEquals(R.id.chatBotScreen, nav(activity).currentDestination!!.id)
        return currentFragment(activity) as ChatBotScreen
    }

    @Test
    fun botEditorSavesTextStickerAndVoiceRepliesAndReloadsThemInOrder() {
        acceptPolicy()
        val activity = launchPastSplash()
        val chatId = createChat("Bob")
        val conversation = openConversation(activity, chatId)
        var bot = openBotEditor(activity, conversation)
        bot.binding.edTextMessage.setText("Hello there")
        // The typed text is added to the editor as a text reply.
        bot.binding.btSend.performClick()
        idle()
        bot.binding.btEmoji.performClick()
        idle(1000)
        // The sticker picker is a child of the bot screen, found by its tag "Pick-Sticker"; item 0
        // is chosen and then sent.
        val stickers = bot.childFragmentManager.findFragmentByTag("Pick-Sticker") as PickStickerFragment
        stickers.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        stickers.binding.btSend.performClick()
        idle()
        bot.binding.btSend.performClick()
        idle()
        // The btSend press just before this opened the voice dialog, which is found here by its
        // tag "Add-Voice".
        val voice = bot.childFragmentManager.findFragmentByTag("Add-Voice") as AddVoiceDialog
        voice.binding.doneButton.performClick()
        idle()
        // Saving through the toolbar's action_save writes the replies and returns to the
        // conversation.
        assertTrue(bot.binding.toolbar.menu.performIdentifierAction(R.id.action_save, 0))
        assertTrue(waitFor { currentFragment(activity) is ConversationScreen })
        // The SQL joins the type with the content for Text, with the duration for Voice, and with
        // nothing for other types. ORDER BY id keeps the order in which the replies were added.
        assertEquals(listOf("Text:Hello there", "Sticker", "Voice:10000"),
            rows("SELECT messageType || CASE messageType WHEN 'Text' THEN ':' || content WHEN 'Voice' THEN ':' || duration ELSE '' END FROM AutoReplyTextDb WHERE chatId = ? ORDER BY id", chatId))
        // Reopening the editor must load the three saved replies back from the database in the
        // same order.
        bot = openBotEditor(activity, currentFragment(activity) as ConversationScreen)
        assertTrue(waitFor { bot.mAdapter.itemCount == 3 })
        assertEquals(listOf(MessageType.Text, MessageType.Sticker, MessageType.Voice), bot.mAdapter.items.map { it.messageType })
        assertEquals("Hello there", bot.mAdapter.items[0].content)
    }

    @Test
    fun callWithoutDataFinishesAtOnce() {
        acceptPolicy()
        launchPastSplash()
        assertTrue(startCall(null).isFinishing)
    }

    @Test
    fun outgoingAudioCallLogsAVoiceCallOfItsLength() {
        acceptPolicy()
        launchPastSplash()
        val chatId = createChat("Anna")
        // The argument carries the chat, the member (the chat itself in a one-to-one chat), an
        // isReceived of false for an outgoing call, and the call type.
        val call = startCall(CallingArgument(chatId, chatId, false, MessageType.VoiceCall, 0L))
        assertTrue(waitFor { callScreen(call) is AudioCallFragment })
        // Advances about five seconds of call time, which the logged duration below must match
        // within one second.
        idle(5000)
        (callScreen(call) as AudioCallFragment).binding.btHangUp.performClick()
        assertTrue(waitFor { call.isFinishing })
        val logged = rows("SELECT duration || ',' || received || ',' || chatId FROM MessageDb WHERE messageType = 'VoiceCall'")
        assertEquals(1, logged.size)
        val (duration, received, loggedChat) = logged[0].split(",").map { it.toLong() }
        assertTrue("duration $duration", duration in 4000L..6000L)
        // A received value of 0 marks the call as outgoing.
        assertEquals(0L, received)
        assertEquals(chatId, loggedChat)
    }

    @Test
    fun callHistoryRowOpensItsDetailWhereTheCallIsDeleted() {
        acceptPolicy()
        val activity = launchPastSplash()
        val chatId = createChat("Cleo")
        runBlocking {
            val call = Message(chatId = chatId, memberId = 0L, messageType = MessageType.VoiceCall, duration = 5000L, time = System.currentTimeMillis())
            (app.generatedComponent() as AppComponent).messageUseCaseProvider.get().insertMessage(call).first { it is Resource.Success }
        }
        val home = views<RecyclerView>(AppTestSupport.fragmentView(activity)).first()
        // The home's second tile opens ChatHomeScreen, whose pager holds the call list.
        home.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.llRoot).performClick()
        idle(1000)
        val chatHome = currentFragment(activity) as ChatHomeScreen
        // Jumps straight to page 3 without smooth scrolling, so the page is ready after a single
        // idle.
        chatHome.binding.viewPager.setCurrentItem(3, false)
        idle(1000)
        val history = chatHome.childFragmentManager.fragments.filterIsInstance<CallListFragment>().first().binding.recyclerView
        assertTrue(waitFor { history.adapter!!.itemCount == 3 })
        // Opens the row at position 1 through its first clickable view, which leads to that chat's
        // call detail.
        views<android.view.View>(history.findViewHolderForAdapterPosition(1)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        idle(1000)
        assertEquals(R.id.detailCallListFragment, nav(activity).currentDestination!!.id)
        val detail = currentFragment(activity) as DetailCallListFragment
        assertTrue(waitFor { detail.adapter.items.size == 1 })
        // Loading again shows the spinner until the calls are read.
        detail.viewModel.fetchData(detail.navArgs.detailChatCallIdModel)
        detail.binding.executePendingBindings()
        assertEquals(android.view.View.VISIBLE, (detail.binding as app.binding.DetailCallBinding).progressBar.visibility)
        idle(1000)
        assertEquals(android.view.View.GONE, (detail.binding as app.binding.DetailCallBinding).progressBar.visibility)
        views<android.view.View>(detail.binding.callList.findViewHolderForAdapterPosition(1)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        idle()
        // Tapping a call opens the actions dialog under the tag "On-Call-Message_Dlg"; it offers
        // two actions, and the one at position 1 deletes the call.
        val actions = detail.childFragmentManager.findFragmentByTag("On-Call-Message_Dlg") as ChatActionsDialog
        assertEquals(2, actions.binding.recyclerView.adapter!!.itemCount)
        views<android.view.View>(actions.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        // The database row goes first, then the detail list empties as it observes the change.
        assertTrue(waitFor { rows("SELECT id FROM MessageDb WHERE chatId = ? AND messageType = 'VoiceCall'", chatId).isEmpty() })
        assertTrue(waitFor { detail.adapter.items.isEmpty() })
    }

    @Test
    fun autoReplyAnswersAnOutgoingMessageWithTheFirstStoredReply() {
        acceptPolicy()
        val activity = launchPastSplash()
        val chatId = createChat("Dora")
        // Two text replies are stored for the chat, in order; the test expects only the first to
        // be sent back.
        val replies = listOf("Auto hi", "second").map { AutoReplyTextModel(null, chatId, -1L, MessageType.Text, it, 0L, 1f) }
        runBlocking { (app.generatedComponent() as AppComponent).chatDataSourceProvider.get().saveChat(chatId, replies).first() }
        // commit() writes the auto-reply flag synchronously, before the conversation is opened and
        // reads it.
        app.getSharedPreferences("xmas_pref", 0).edit().putBoolean("key_AutoReply", true).commit()
        val screen = openConversation(activity, chatId)
        screen.binding.edMessage.setText("hi")
        // With auto-reply on, the send button sends as me at once, and the other side starts typing.
        screen.binding.btMic.performClick()
        idle()
        // Right after the send, the title shows the typing text, before any reply has been
        // written.
        assertEquals(app.getString(R.string.typing), screen.viewModel.titleState.value)
        // Gives the delayed reply time to be written; by the end of it the title has left the
        // typing text.
        idle(5000)
        // Mine is stored with received 0 and the reply with 1; "second" is never sent.
        assertEquals(listOf("hi:0", "Auto hi:1"),
            rows("SELECT content || ':' || received FROM MessageDb WHERE chatId = ? AND messageType = 'Text' ORDER BY time", chatId))
        assertTrue(screen.viewModel.titleState.value != app.getString(R.string.typing))
    }

    @Test
    fun videoCallEndedByItsButtonLogsAVideoCall() {
        acceptPolicy()
        launchPastSplash()
        // Camera and microphone permissions are granted before the video call starts.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        // A group call with its picked member, as the conversation starts it: logged in the group, under the member.
        val chatId = saveChat(chat("Vics", members = listOf("Vic Member")))
        // The member's row points at the group through groupId; single() also checks that the
        // group has exactly one member.
        val memberId = rows("SELECT id FROM ChatDbModel WHERE groupId = ?", chatId).single().toLong()
        val call = startCall(CallingArgument(chatId, memberId, true, MessageType.VideoCall, 0L))
        assertTrue(waitFor { callScreen(call) is com.jalmelia.fakeimess.ui.screen.call.video.VideoCallFragment })
        idle(3000)
        (callScreen(call) as com.jalmelia.fakeimess.ui.screen.call.video.VideoCallFragment).binding.endCallButton.performClick()
        assertTrue(waitFor { call.isFinishing })
        val (duration, loggedMember) = rows("SELECT duration || ',' || memberId FROM MessageDb WHERE chatId = ? AND messageType = 'VideoCall'", chatId).single().split(",").map { it.toLong() }
        // About three seconds of idle, so the length must fall between 2000 and 4000 ms.
        assertTrue("duration $duration", duration in 2000L..4000L)
        assertEquals(memberId, loggedMember)
    }

    @Test
    fun leavingTheBotEditorAsksAndOnlyExitLeaves() {
        acceptPolicy()
        val activity = launchPastSplash()
        val bot = openBotEditor(activity, openConversation(activity, createChat("Eve")))
        // Presses back, expects the "Exit-Bot-Message" confirmation with the exit text, then
        // clicks the given dialog button.
        fun answer(button: Int) {
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            val confirm = bot.parentFragmentManager.findFragmentByTag("Exit-Bot-Message") as app.confirmationdialog.ConfirmationDialogFragment
            assertEquals(app.getString(R.string.title_exit_chat_bot), confirm.binding.tvMessage.text.toString())
            confirm.requireDialog().findViewById<android.view.View>(button).performClick()
            idle()
        }
        // The negative button keeps the editor open.
        answer(R.id.btNegative)
        assertEquals(R.id.chatBotScreen, nav(activity).currentDestination!!.id)
        answer(R.id.btPositive)
        assertEquals(R.id.conversationScreen, nav(activity).currentDestination!!.id)
    }

    @Test
    fun aReplyDeletedInTheEditorIsNotSaved() {
        acceptPolicy()
        val activity = launchPastSplash()
        val chatId = createChat("Fay")
        val bot = openBotEditor(activity, openConversation(activity, chatId))
        // Three text replies are added one by one; each send is followed by an idle so its row is
        // bound.
        for (text in listOf("A", "B", "C")) {
            bot.binding.edTextMessage.setText(text)
            bot.binding.btSend.performClick()
            idle()
        }
        assertTrue(waitFor { bot.mAdapter.itemCount == 3 })
        // Scrolls to the top so that row 0 has a view holder for the delete click.
        bot.binding.recyclerView.scrollToPosition(0)
        idle()
        bot.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btDelete).performClick()
        idle()
        assertEquals(listOf("B", "C"), bot.mAdapter.items.map { it.content })
        assertTrue(bot.binding.toolbar.menu.performIdentifierAction(R.id.action_save, 0))
        assertTrue(waitFor { nav(activity).currentDestination!!.id == R.id.conversationScreen })
        // Only the replies still in the adapter are written on save.
        assertEquals(listOf("B", "C"), rows("SELECT content FROM AutoReplyTextDb WHERE chatId = ? ORDER BY id", chatId))
    }

    @Test
    fun inAGroupTheBotReplyKeepsItsPickedSenderWhoIsShownTyping() {
        acceptPolicy()
        val activity = launchPastSplash()
        val chatId = saveChat(chat("Crew", members = listOf("Max Member", "Ola Member")))
        val bot = openBotEditor(activity, openConversation(activity, chatId))
        bot.binding.edTextMessage.setText("Hi all")
        bot.binding.btSend.performClick()
        idle()
        // In a group, sending a bot reply first opens the activity-level member picker; item 1 is
        // picked and subtitleText confirms the choice.
        val picker = activity.supportFragmentManager.findFragmentByTag("Pick-Member") as app.ui.base2.PickMemberFragment
        assertTrue(waitFor { picker.binding.recyclerView.adapter!!.itemCount == 2 })
        views<android.view.View>(picker.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        picker.binding.subtitleText.performClick()
        idle()
        assertTrue(bot.binding.toolbar.menu.performIdentifierAction(R.id.action_save, 0))
        assertTrue(waitFor { currentFragment(activity) is ConversationScreen })
        // single() fails unless exactly one chat row has this member name.
        val ola = rows("SELECT id FROM ChatDbModel WHERE name = 'Ola Member'").single()
        assertEquals(listOf("Hi all:$ola"), rows("SELECT content || ':' || memberId FROM AutoReplyTextDb WHERE chatId = ?", chatId))
        // With auto-reply on, an outgoing message gets the reply from that member, who is shown typing first.
        app.getSharedPreferences("xmas_pref", 0).edit().putBoolean("key_AutoReply", true).commit()
        val screen = currentFragment(activity) as ConversationScreen
        idle(1000) // the conversation loads again on return
        screen.binding.edMessage.setText("hey")
        screen.binding.btMic.performClick()
        idle()
        // The typing title names the member who owns the stored reply.
        assertEquals(app.getString(R.string.typing_by_member, "Ola Member"), screen.viewModel.titleState.value)
        idle(5000)
        // My message has received 0 and memberId -1; the reply has received 1 and carries Ola's
        // id.
        assertEquals(listOf("hey:0:-1", "Hi all:1:$ola"),
            rows("SELECT content || ':' || received || ':' || memberId FROM MessageDb WHERE chatId = ? AND messageType = 'Text' ORDER BY time", chatId))
    }
}
