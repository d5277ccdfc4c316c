/*
 * Passes the members chosen in the picker to the create-chat view model to be added.
 */
package app.chat.create

import app.ui.base2.PickMemberFragment
import com.tormetix.model.local.ChatModel
import java.util.ArrayList

class MemberPickListener(private val fragment: CreateChatFragment) : PickMemberFragment.MembersListener {
    override fun onMembersChanged(list: ArrayList<ChatModel>) {
        fragment.viewModel.addMembers(list)
    }
}
