/*
 * Applies a member saved in the editor. Position -1 appends the member through addMembers. Any
 * other position replaces that member in the chat in place, then reposts the chat after a Loading
 * emission.
 */
package app.chat.create

import app.result.Resource
import app.ui.listeners.CreateMemberFragment
import com.tormetix.model.local.ChatModel

class MemberSavedListener(private val position: Int, private val fragment: CreateChatFragment) : CreateMemberFragment.OnMemberSavedListener {
    override fun onMemberSaved(chatModel: ChatModel) {
        if (position == -1) {
            fragment.viewModel.addMembers(arrayListOf(chatModel))
        }
        else {
            fragment.viewModel.resultData.value = Resource.Loading()
            fragment.viewModel.chat!!.members[position] = chatModel
            fragment.viewModel.resultData.value = Resource.Success(fragment.viewModel.chat!!)
        }
    }
}
