package app.conversation

import app.chat.actionpopup.ActionAdapter
import chat.model.MessageType
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen

/**
 * The send menu of a text draft (R.array.action_create_message): 0 sends it as mine, 1 as
 * received; in a group the sender is picked first.
 */
class CreateMessageActionListener(
    private val screen: ConversationScreen
) : ActionAdapter.OnActionSelectedListener {
    override fun onActionSelected(position: Int) {
        when (position) {
            // Position 0 passes false as the first argument, which sends the draft as mine.
            0 -> screen.viewModel.sendMessage(false, null, true)
            else -> {
                // The conversation must already be loaded here, or !! throws. A group needs its
                // sender picked first, so the draft is prepared instead of sent.
                if (screen.viewModel.conversation!!.chatModel.isGroup) {
                    screen.prepareMessage(false, MessageType.Text)
                } else {
                    screen.viewModel.sendMessage(true, null, true)
                }
            }
        }
    }
}
