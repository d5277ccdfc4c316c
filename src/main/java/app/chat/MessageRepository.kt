package app.chat

import android.content.Context
import app.model.MediaFile
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.b_2

/**
 * Message storage operations. The flow-returning methods are lazy, while the suspend methods do
 * their work when called.
 */
interface MessageRepository {
    fun getMessageById(messageId: Long): b_2
    fun getMessagesForChat(chatModel: ChatModel): b_2
    fun insertMessage(messageModel: Message): b_2
    fun updateMessages(messages: List<*>?): b_2
    fun getMessagesAfter(chatModel: ChatModel, messageId: Long): b_2
    /**
     * Brings a media file into app storage from sourcePath; isCopy chooses whether to copy it.
     */
    suspend fun importMedia(context: Context, sourcePath: String?, isCopy: Boolean): MediaFile
    fun insertMessages(messages: List<*>?): b_2
    fun deleteMessages(messages: List<*>?): b_2
    fun deleteMessage(messageModel: Message): b_2
    fun getAllMessages(): b_2
    /**
     * Returns the messages adjusted for the given chat, without changing the input list.
     */
    suspend fun prepareMessages(chatModel: ChatModel, messages: List<Message>): List<Message>
}
