package app.chat2

import androidx.navigation.fragment.findNavController
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import app.confirmationdialog.ConfirmationDialogFragment

class ChatBotAttachmentListener(private val screen: ChatBotScreen) :
    ConfirmationDialogFragment.ConfirmationListener {

    /**
     * Confirming does nothing; only cancelling has an effect, calling m() on the nav controller.
     */
    override fun onConfirm() = Unit

    override fun onCancel() {
        screen.findNavController().navigateUp()
    }
}
