/*
 * Reloads the current conversation by its chatId each time the create-chat dialog is dismissed.
 */
package app.conversation

import app.chat.create.CreateChatFragment
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen

class ConversationRefreshListener(
    private val screen: ConversationScreen
) : CreateChatFragment.DismissListener {
    override fun onDismiss() {
        screen.viewModel.loadConversation(screen.args.chatId)
    }
}
