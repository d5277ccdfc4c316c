/*
 * Unblocks the current conversation's chat through the chat repository. On success it sets the
 * same in-memory conversation on conversationData again, so observers receive it once more. Other
 * emissions are dropped.
 */
package app.conversation

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

class UnblockCoroutine(val vm: ConversationViewModel) {
    suspend operator fun invoke() {
        vm.chatUseCase.repository.unblock(vm.conversation!!.chatModel).collect(UnblockCollector(vm))
    }

    private class UnblockCollector(val vm: ConversationViewModel) : FlowCollector<Resource<Long>> {
        override suspend fun emit(resource: Resource<Long>) {
            if (resource is Resource.Success) {
                vm.conversationData.setValue(Resource.Success(vm.conversation!!))
            }
        }
    }
}
