package app.conversation

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class UnblockCoroutine(val vm: ConversationViewModel) {
    suspend operator fun invoke() {
        vm.chatUseCase.repository.unblock(vm.conversation!!.chatModel).collect(UnblockCollector(vm))
    }

    private class UnblockCollector(val vm: ConversationViewModel) : FlowCollector<Resource<String?>> {
        override suspend fun emit(resource: Resource<String?>) {
            if (resource is Resource.Success) {
                // Republishes the same conversation so observers refresh. Non-success results
                // change nothing.
                vm.conversationData.j(Resource.Success(vm.conversation!!))
            }
        }
    }
}
