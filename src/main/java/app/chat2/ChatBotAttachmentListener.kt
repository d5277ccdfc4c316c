package app.chat2

import androidx.navigation.fragment.findNavController
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import app.confirmationdialog.ConfirmationDialogFragment

class ChatBotAttachmentListener(private val screen: ChatBotScreen) :
    ConfirmationDialogFragment.ConfirmationListener {

    /**
     * Cancelling does nothing; confirming leaves the editor through the nav controller.
     */
    override fun onCancel() = Unit

    override fun onConfirm() {
        screen.findNavController().navigateUp()
    }
}
