package com.jalmelia.fakeimess

import android.view.View
import androidx.core.os.bundleOf
import app.chat.actionpopup.ActionPopup
import app.result.Resource
import app.viewmodel.AppComponent
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.AppTestSupport.acceptPolicy
import com.jalmelia.fakeimess.AppTestSupport.allViews
import com.jalmelia.fakeimess.AppTestSupport.app
import com.jalmelia.fakeimess.AppTestSupport.currentFragment
import com.jalmelia.fakeimess.AppTestSupport.idle
import com.jalmelia.fakeimess.AppTestSupport.launchPastSplash
import com.jalmelia.fakeimess.AppTestSupport.nav
import com.jalmelia.fakeimess.AppTestSupport.rows
import com.jalmelia.fakeimess.AppTestSupport.waitFor
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private var chatId = 0L

    /** Home, then a two-person chat saved through the chat use case, opened as the chat list opens it. */
    private fun openConversation(blocked: Boolean = false): ConversationScreen {
        acceptPolicy()
        val activity = launchPastSplash()
        val useCase = (app.generatedComponent() as AppComponent).chatFlowUseCaseProvider.get()
        val chat = ChatModel(null, "Zed Tester", "0123", null, false, false, 0L, 0, blocked, false, 0L, System.currentTimeMillis())
        chatId = runBlocking { (useCase.repository.createChat(chat).first() as Resource.Success).data }
        nav(activity).navigate(R.id.action_global_conversationScreen, bundleOf("chatId" to chatId))
        idle(1000)
        return currentFragment(activity) as ConversationScreen
    }

    private fun pick(popup: ActionPopup, index: Int) {
        val list = popup.listPopup.listView!!
        allViews(list.adapter.getView(index, null, list)).first { it.hasOnClickListeners() }.performClick()
        idle(1000)
    }

    private fun send(screen: ConversationScreen, text: String, asThem: Boolean) {
        screen.binding.edMessage.setText(text)
        screen.binding.btMic.performClick()
        idle()
        pick(screen.actionPopup, if (asThem) 1 else 0)
    }

    private fun texts() = rows("SELECT content || ':' || received FROM MessageDb WHERE chatId = ? AND messageType = 'Text' ORDER BY time", chatId)

    @Test
    fun sendTextAsMeAndAsThem() {
        val screen = openConversation()
        println("DBG state=" + screen.viewModel.state.value + " chat=" + chatId + " rows=" + rows("SELECT id || name FROM ChatDbModel") + rows("SELECT chatId || messageType || time FROM MessageDb"))
        println("DBG2 " + runCatching { runBlocking { val c = (screen.viewModel.chatListUseCase.getChat(chatId).first() as Resource.Success).data; screen.viewModel.messageUseCase.getMessage(c).first() } })
        send(screen, "hi", asThem = false)
        send(screen, "hello", asThem = true)
        assertEquals(listOf("hi:0", "hello:1"), texts())
        assertEquals(listOf("hi", "hello"), screen.mConversationAdapter.items.filter { it.type == chat.model.MessageType.Text }.map { it.content })
    }
}
