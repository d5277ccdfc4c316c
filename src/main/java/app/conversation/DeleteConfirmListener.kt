/*
 * Connects a confirmation dialog to message deletion. Confirming launches DeleteMessagesCoroutine
 * in the view model's scope for the held messages, and cancelling does nothing.
 */
package app.conversation

import androidx.lifecycle.viewModelScope
import app.confirmationdialog.ConfirmationDialogFragment
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import com.tormetix.model.local.Message
import kotlinx.coroutines.launch

class DeleteConfirmListener(
    val screen: ConversationScreen,
    private val messages: List<Message>,
) : ConfirmationDialogFragment.ConfirmationListener {
    override fun onCancel() {

    }

    override fun onConfirm() {
        screen.viewModel.apply {
            viewModelScope.launch { DeleteMessagesCoroutine(this@apply, messages)() }
        }
    }
}
