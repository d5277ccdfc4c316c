/*
 * Opens the conversation screen for the stored call id from the chat home screen, ignoring the
 * Boolean passed on invocation.
 */
package chathome.action

import app.navigation.directions.MainNavDirections
import app.util.CommonUtils
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen

class ChatOpenLambda(
    private val screen: ChatHomeScreen,
    private val callId: Long
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        CommonUtils.findNavController(screen).navigate(MainNavDirections.actionGlobalConversationScreen(callId))
    }
}
