package messages

import app.chat.ChatModelSource
import app.repository.media.ChatListRepositoryImpl
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.Flow
import resource.Resource

class ChatFlowUseCase constructor(
    repository: ChatListRepositoryImpl
) {

    private val repository: ChatModelSource = repository

    /**
     * The returned Flow emits Resource states for the chat. The ChatModel may be null.
     */
    suspend fun getChat(
        chatId: Long
    ): Flow<Resource<ChatModel?>> {
        // Delegates through the ChatModelSource interface.
        return repository.getChatById(chatId)
    }
}
