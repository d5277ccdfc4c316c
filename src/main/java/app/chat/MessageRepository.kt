package app.chat

import android.content.Context
import app.result.Resource
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.Flow
import media.CopiedMedia

/**
 * Message storage operations. The flow-returning methods are lazy, while the suspend methods do
 * their work when called.
 */
interface MessageRepository {
    fun getMessageById(messageId: Long): Flow<Resource<List<Message>>>
    fun getMessagesForChat(chatModel: ChatModel): Flow<Resource<List<Message>>>
    fun insertMessage(message: Message): Flow<Resource<Long>>
    fun updateMessages(message: List<Message>): Flow<Resource<Boolean>>
    fun getMessagesAfter(chatModel: ChatModel, timestamp: Long): Flow<Resource<Message>>
    /**
     * Copies a photo (or a video's frame) into the app's cache; null when nothing can be decoded.
     */
    suspend fun copyMedia(context: Context, path: String, isVideoMsg: Boolean): CopiedMedia?
    fun insertMessages(messageList: List<Long>): Flow<Resource<List<Message>>>
    fun deleteMessages(message: List<Message>): Flow<Resource<Boolean>>
    fun addOrUpdateMessage(message: Message): Flow<Resource<Long>>
    fun getAllMessages(): Flow<Resource<List<Message>>>
    fun unsendMessage(message: Message): Flow<Resource<Message>>
    /**
     * Returns the messages adjusted for the given chat (read states and bubble slots).
     */
    suspend fun calculateReadStatus(chatModel: ChatModel, message: List<Message>): List<Message>

    // The names the view models call.
    fun findMessage(chatModel: ChatModel, messageId: Long): Flow<Resource<Message>> = getMessagesAfter(chatModel, messageId)
    fun getMessages(chatId: Long): Flow<Resource<List<Message>>> = getMessageById(chatId)
    fun getMessagesByIds(ids: List<Long>): Flow<Resource<List<Message>>> = insertMessages(ids)
    fun saveMessages(messages: List<Message>): Flow<Resource<Boolean>> = updateMessages(messages)
    fun updateMessage(message: Message): Flow<Resource<Boolean>> = updateMessages(listOf(message))
}
