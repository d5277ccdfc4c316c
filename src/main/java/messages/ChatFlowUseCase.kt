package messages

import app.chat.ChatModelSource
import app.repository.media.ChatListRepositoryImpl
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.result.Resource

class ChatFlowUseCase constructor(
    repository: ChatListRepositoryImpl
) {

    val repository: ChatModelSource = repository

    /**
     * The returned Flow emits Resource states for the chat. The ChatModel may be null.
     */
    suspend fun getChat(
        chatId: Long
    ): Flow<Resource<ChatModel>> {
        // Delegates through the ChatModelSource interface.
        return repository.getChatById(chatId)
    }

    /**
     * The chat list: every top-level chat (groups with their members) with its last message,
     * sorted for display; empty when there are none.
     */
    suspend fun getChatList(): List<ChatModel> {
        val result = repository.getChats().first()
        return if (result is Resource.Success) result.data else emptyList()
    }
}
