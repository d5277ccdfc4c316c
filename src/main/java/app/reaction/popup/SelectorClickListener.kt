package app.reaction.popup

import android.view.View

/**
 * R8-merged click lambda; kind 3 is the reaction popup's edit button: it closes the popup and
 * reports position 0.
 */
class SelectorClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                // Every kind takes this branch, so target must be a ReactionPopup or the cast
                // throws.
                val popup = target as ReactionPopup
                // The popup is closed before the listener runs.
                popup.dismiss()
                popup.listener?.onPositionSelected(0)
            }
        }
    }
}
