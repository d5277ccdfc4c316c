/*
 * On any selection from the edit dialog, reloads the conversation for the screen's chatId argument
 * and ignores which message was chosen.
 */
package app.conversation

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import com.tormetix.model.local.Message
import editmessage.EditMessageDialog

class MessageClickListener(val screen: ConversationScreen) : EditMessageDialog.MessageSelectedListener {
    override fun onMessageSelected(message: Message) {
        screen.viewModel.loadConversation(screen.args.chatId)
    }
}
