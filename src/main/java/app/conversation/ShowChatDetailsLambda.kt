/*
 * Runs after the ad and opens the chat bot screen for the current chat model; the isClick argument
 * is ignored.
 */
package app.conversation

import app.navigation.directions.MainNavDirections
import app.util.CommonUtils
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen

class ShowChatDetailsLambda(
    private val screen: ConversationScreen
) : (Boolean) -> Unit {
    override fun invoke(isClick: Boolean) {
        CommonUtils.findNavController(screen)
            .navigate(MainNavDirections.ActionGlobalChatBotScreen(screen.viewModel.conversation!!.chatModel))
    }
}
