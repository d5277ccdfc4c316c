package messages

import app.chat.ChatMessageSource
import app.repository.media.ChatBotRepositoryImpl
import app.result.Resource
import autoreply.AutoReplyTextModel
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the implementation only through the ChatMessageSource interface.
 */
class ChatDataSource constructor(repository: ChatBotRepositoryImpl) {

    private val repository: ChatMessageSource = repository

    /** The first stored reply of the chat: the auto reply sent after an outgoing message. */
    fun getAutoReplyMessage(chat: ChatModel): Flow<Resource<AutoReplyTextModel>> =
        repository.firstBotMessage(chat)

    /** All stored replies of the chat, for the bot editor. */
    fun getReply(chat: ChatModel): Flow<Resource<List<AutoReplyTextModel>>> =
        repository.fetchAllBotMessage(chat)

    /** Saves the bot editor's replies as the chat's stored replies. */
    fun saveChat(chatId: Long, replies: List<AutoReplyTextModel>): Flow<Resource<Long>> =
        repository.loadMessages(chatId, replies)

    fun deleteReplies(replies: List<AutoReplyTextModel>): Flow<Resource<Boolean>> =
        repository.deleteMessages(replies)
}
