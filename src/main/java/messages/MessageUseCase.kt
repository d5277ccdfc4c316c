package messages

import app.chat.MessageRepository
import app.repository.media.MessageRepositoryImpl
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import resource.Resource

class MessageUseCase constructor(
    repository: MessageRepositoryImpl
) {

    private val repository: MessageRepository = repository

    /**
     * Returns the repository's Flow unchanged. The Long comes from that call.
     */
    suspend fun insertMessage(message: Message): Flow<Resource<Long>> {
        return repository.deleteMessage(message)
    }

    suspend fun calculateReadMessageState(
        model: ChatModel,
        messages: List<Message>
    ): Boolean {
        // Moved to IO so that repository work stays off the caller's thread.
        return withContext(Dispatchers.IO) {
            repository.calculateReadState(model, messages)
        }
    }

    /**
     * Returns the repository's resulting path, or null. keepFileName is passed through unchanged.
     */
    suspend fun copyMedia(
        app: PrankApp,
        path: String,
        keepFileName: Boolean,
    ): String? {
        return withContext(Dispatchers.IO) {
            repository.importMedia(app, path, keepFileName)
        }
    }
}
