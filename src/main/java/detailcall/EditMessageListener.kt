/*
 * After a message is edited, this asks the fragment's view model to fetch the call-detail data
 * again using the navArgs id.
 */
package detailcall

import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.DetailCallListFragment
import com.tormetix.model.local.Message
import editmessage.EditMessageDialog

class EditMessageListener(private val fragment: DetailCallListFragment): EditMessageDialog.MessageSelectedListener {
    override fun onMessageSelected(message: Message) {
        fragment.viewModel.fetchData(fragment.navArgs.detailChatCallIdModel)
    }
}
