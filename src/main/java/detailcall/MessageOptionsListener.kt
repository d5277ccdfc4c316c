/*
 * Acts on the choice made in the chat actions dialog for a message at a fixed adapter position.
 * Action 0 opens EditMessageDialog with that message in its arguments and attaches
 * EditMessageListener so the list is refetched afterwards. Action 1 asks the view model to delete
 * at that position, and other values do nothing.
 */
package detailcall

import android.os.Bundle
import app.chat3.ChatActionsDialog
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListFragment
import com.tormetix.model.local.Message
import editmessage.EditMessageDialog

class MessageOptionsListener(private val fragment: DetailCallListFragment, private val position: Int): ChatActionsDialog.ActionListener {
    override fun onActionSelected(action: Int) {
        if (action == 0) {
            // The position is fixed when the listener is created, and the cast expects the item
            // there to be a Message.
            val item = fragment.adapter.items[position] as Message
            val dialog = EditMessageDialog()
            val bundle = Bundle()
            bundle.putParcelable("Message", item)
            dialog.arguments = bundle
            dialog.listener = EditMessageListener(fragment)
            dialog.show(fragment.parentFragmentManager, "Edit-Message")
        } else if (action == 1) {
            fragment.viewModel.deleteMessages(position)
        }
    }
}
