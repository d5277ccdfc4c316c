package app.reaction.popup

import app.reactions.ReactionAdapter
import chat.model.Reaction

/**
 * Closes the popup and forwards the chosen reaction to its listener.
 */
class PopupReactionBridge(private val popup: ReactionPopup) : ReactionAdapter.OnReactionClickListener {
    /**
     * Dismisses before forwarding, so the listener runs with the popup already closed.
     */
    override fun onReactionSelected(reactionType: Reaction) {
        popup.dismiss()
        popup.listener?.onReactionSelected(reactionType)
        popup.onReactionSelected?.invoke(reactionType)
    }
}
