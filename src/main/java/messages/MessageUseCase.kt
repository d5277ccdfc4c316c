/*
 * Passes message operations through to a MessageRepository. Inserting and querying return the
 * repository's flows unchanged, while read-state calculation and media copying are suspend calls
 * moved onto the IO dispatcher so main-thread callers are not blocked.
 */
package messages

import app.chat.MessageRepository
import app.repository.media.MessageRepositoryImpl
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import media.CopiedMedia
import app.result.Resource

class MessageUseCase constructor(
    repository: MessageRepositoryImpl
) {

    /**
     * The implementation passed to the constructor is held only through the MessageRepository
     * interface.
     */
    val repository: MessageRepository = repository

    suspend fun insertMessage(message: Message): Flow<Resource<Long>> {
        return repository.insertMessage(message)
    }

    /** The messages of the chat (without call logs), with read states worked out. */
    fun getMessage(chatModel: ChatModel): Flow<Resource<List<Message>>> =
        repository.getMessagesForChat(chatModel)

    /** The call log: the latest call of each chat and day, newest first. */
    fun getCallList(): Flow<Resource<List<Message>>> = repository.getAllMessages()

    suspend fun calculateReadMessageState(
        model: ChatModel,
        messages: List<Message>
    ): List<Message> {
        // withContext suspends the caller until the repository finishes on an IO thread, then
        // returns its list as the result.
        return withContext(Dispatchers.IO) {
            repository.calculateReadStatus(model, messages)
        }
    }

    suspend fun copyMedia(
        app: PrankApp,
        path: String,
        keepFileName: Boolean,
    ): CopiedMedia? {
        // The repository's result, including null, is returned as is once the IO work completes.
        return withContext(Dispatchers.IO) {
            repository.copyMedia(app, path, keepFileName)
        }
    }
}
