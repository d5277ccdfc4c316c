/*
 * Ignores the emitted value and re-publishes the current chats list as Success, so observers of
 * chatResult refresh after an update.
 */
package chat.friendlist.coroutines

import com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

class ToggleBlockCollector(private val viewModel: FriendListViewModel) : FlowCollector<Resource<Long>> {
    override suspend fun emit(value: Resource<Long>) {
        viewModel.chatResult.value = Resource.Success(viewModel.chats)
    }
}
