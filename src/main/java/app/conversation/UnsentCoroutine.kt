/*
 * Unsends the reply at a fixed index in the current conversation. On success it writes the
 * returned message into replies at that index and recomputes group positions for it and its
 * neighbours. It then publishes a MessageWindow over the affected range to messageUpdates. Because
 * the index is fixed at construction, the replies list must not have shifted before the result
 * arrives.
 */
package app.conversation

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.FlowCollector
import messages.MessageIndex
import app.result.Resource
import reaction.MessageWindow

class UnsentCoroutine(
    val vm: ConversationViewModel,
    private val index: Int,
) {
    suspend operator fun invoke() {
        vm.messageUseCase.repository.unsendMessage(vm.conversation!!.replies.get(index)).collect(UnsentCollector(vm, index))
    }

    private class UnsentCollector(val vm: ConversationViewModel, private val index: Int) : FlowCollector<Resource<Message>> {
        override suspend fun emit(resource: Resource<Message>) {
            if (resource is Resource.Success) {
                val chat = vm.conversation!!
                val replies = chat.replies
                replies[index] = resource.data
                // Done after the replacement, so the grouping is computed against the new message.
                replies[index].groupPosition = MessageIndex.groupPosition(index, chat.replies)
                val window: MessageWindow
                if (index > 0) {
                    val preIndex = index - 1
                    replies[preIndex].groupPosition = MessageIndex.groupPosition(preIndex, chat.replies)
                    val nextIndex = index + 1
                    // For index 3 of 6 replies, the window starts at 2 and holds replies 2 to 4.
                    // For index 5 of 6, there is no next reply and it holds 4 to 5.
                    if (chat.replies.size > nextIndex) {
                        replies[nextIndex].groupPosition = MessageIndex.groupPosition(nextIndex, chat.replies)
                        window = MessageWindow(preIndex, chat.replies.subList(preIndex, nextIndex + 1))
                    } else {
                        window = MessageWindow(preIndex, chat.replies.subList(preIndex, nextIndex))
                    }
                } else {
                    // At index 0, reply 1 is regrouped only when at least three replies exist. The
                    // window then holds the first two replies, or just one when only one exists.
                    if (chat.replies.size >= 3) {
                        replies[1].groupPosition = MessageIndex.groupPosition(1, chat.replies)
                    }
                    window = MessageWindow(index, chat.replies.subList(0, minOf(2, chat.replies.size)))
                }
                vm.messageUpdates.setValue(Resource.Success(window))
            }
        }
    }
}
