/*
 * Observes a Resource result from the chat screen. On Success it navigates up and hides the
 * keyboard for the message field, and it ignores null and every other state.
 */
package app.chat2

import androidx.navigation.fragment.findNavController
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import app.result.Resource
import app.ui.UiUtils

class ChatBotKeyboardObserver(private val screen: ChatBotScreen) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = value as Resource<*>?

        if (result != null) {
            if (result is Resource.Success) {
                screen.findNavController().navigateUp()
                UiUtils.hideKeyboard(screen.mainActivity, screen.binding.edTextMessage)

            }
        }
    }

}
