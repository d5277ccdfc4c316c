/*
 * Handles the conversation menu. Row 1 shows an ad and then the chat details, row 2 captures the
 * conversation, and row 3 opens the options. Any other row, row 0 included, flips the
 * key_AutoReply preference.
 */
package app.conversation

import app.chat.actionpopup.ActionAdapter
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen

class ConversationMenuListener(
    private val screen: ConversationScreen
) : ActionAdapter.OnActionSelectedListener {
    override fun onActionSelected(position: Int) {
        when (position) {
            1 -> {
                screen.requireMainActivity().showAds(
                    ShowChatDetailsLambda(screen))
            }

            2 -> {
                screen.captureConversation()
            }
            3 -> screen.showConversationOptions()

            else -> screen.prefs.putBoolean("key_AutoReply", !screen.prefs.getBoolean("key_AutoReply")).also {
                // Runs inside also on the put call, so the reload starts only after the preference
                // has been written.
                screen.viewModel.loadConversation(screen.args.chatId)
            }
        }
    }
}
