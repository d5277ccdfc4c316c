/*
 * Sits between ActionAdapter and the caller's listener. It closes the popup, then forwards the
 * chosen position, or does nothing more when the listener is null.
 */
package app.chat.actionpopup

import app.chat.actionpopup.ActionAdapter.OnActionSelectedListener

internal class PopupActionListener(private val popup: ActionPopup, private val delegate: OnActionSelectedListener?) : OnActionSelectedListener {
    override fun onActionSelected(position: Int) {
        popup.listPopup.dismiss()
        delegate?.onActionSelected(position)
    }

}
