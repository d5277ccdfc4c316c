package messages

import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.CoroutineScope

/**
 * The block the conversation runs on Dispatchers.Default after an insert: recomputes the read
 * states (and bubble slots) of the replies and returns the list that replaces them.
 */
class CalculateReadMessageState(
    private val useCase: MessageUseCase,
    private val chatModel: ChatModel,
    private val messages: List<Message>
) : suspend (CoroutineScope) -> List<Message> {
    override suspend fun invoke(scope: CoroutineScope): List<Message> =
        useCase.calculateReadMessageState(chatModel, messages)
}
