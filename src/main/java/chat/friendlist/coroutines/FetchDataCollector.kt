/*
 * Handles each result from the chat list flow: the shared chats list is emptied first, refilled
 * and published through chatResult on success, and any other result goes to
 * ResultStates.postFailed.
 */
package chat.friendlist.coroutines

import com.applovin.exoplayer2.e.ResultStates
import com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

class FetchDataCollector(private val viewModel: FriendListViewModel) : FlowCollector<Resource<List<ChatModel>>> {
    override suspend fun emit(value: Resource<List<ChatModel>>) {
        val result = value

        // Cleared on every emission, so a failed result leaves chats empty.
        viewModel.chats.clear()

        val chatResult = viewModel.chatResult

        if (result is Resource.Success){
            viewModel.chats.addAll(result.data)
            chatResult.value = Resource.Success(viewModel.chats)
        } else{
            ResultStates.postFailed(null, chatResult)
        }
    }
}
