/*
 * Maps a popup button position to an action on the screen. Position 0 opens the edit dialog with
 * the message and a MessageClickListener. Position 1 unsends the message through a coroutine in
 * the view model's scope. Any other position asks to confirm deleting the message.
 */
package app.conversation

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.reaction.popup.ReactionPopup
import chat.model.Reaction
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import com.tormetix.model.local.Message
import editmessage.EditMessageDialog
import kotlinx.coroutines.launch

/**
 * The reaction popup's message buttons: 0 edit, 1 unsend, 2 delete. Reactions go through the
 * popup's onReactionSelected, so they are not handled here.
 */
class MessagePopupListener(private val screen: ConversationScreen, private val message: Message) : ReactionPopup.Listener {
    override fun onPositionSelected(position: Int) {
        when (position) {
            0 -> EditMessageDialog().apply {
                arguments = Bundle().apply { putParcelable("Message", message) }
                listener = MessageClickListener(screen)
                show(screen.childFragmentManager, "Edit-Message")
            }
            1 -> {
                // indexOf matches by equals. If the message is not among the replies it returns -1
                // and nothing is launched.
                val index = screen.viewModel.conversation!!.replies.indexOf(message)
                if (index >= 0) screen.viewModel.viewModelScope.launch { UnsentCoroutine(screen.viewModel, index)() }
            }
            else -> screen.showDeleteConfirmation(listOf(message))
        }
    }

    /**
     * Deliberately empty, so selecting a reaction does nothing through this listener.
     */
    override fun onReactionSelected(reactionType: Reaction) {}

    override fun onDismiss() {}
}
