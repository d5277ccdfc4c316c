/*
 * Handles a swipe on a member row by removing that member from the view model's chat in place and
 * republishing the chat as a success result.
 */
package app.chat.create

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.result.Resource
import app.swipe.SwipeDeleteCallback

class CreateChatAdapter(private val fragment: CreateChatFragment, activity: FragmentActivity) : SwipeDeleteCallback(activity) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        fragment.viewModel.chat!!.members.removeAt(position)

        fragment.viewModel.resultData.value = Resource.Success(fragment.viewModel.chat!!)
        // The stacked avatar view is refreshed from the adapter's current items, not from the
        // chat's member list.
        fragment.binding.stackMemberView.setMembers(fragment.memberAdapter.items)
    }
}
