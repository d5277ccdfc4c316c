/*
 * Deletes the given messages through the message repository. After each successful emission it
 * reloads the current conversation by its chat id, so the view model reflects the removal. Any
 * other emission is ignored.
 */
package app.conversation

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

class DeleteMessagesCoroutine(val vm: ConversationViewModel, val messages: List<Message>) {
    suspend operator fun invoke() {
        vm.messageUseCase.repository.deleteMessages(messages).collect(DeleteMessagesCollector(vm))
    }

    private class DeleteMessagesCollector(val vm: ConversationViewModel) : FlowCollector<Resource<Boolean>> {
        override suspend fun emit(resource: Resource<Boolean>) {
            if (resource is Resource.Success) {
                // Both the loaded conversation and its chat id must be non-null here, or !! throws
                // inside the collector.
                val id = vm.conversation!!.chatModel.id!!
                vm.loadConversation(id)
            }
        }
    }
}
