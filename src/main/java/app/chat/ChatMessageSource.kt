package app.chat

import app.result.Resource
import autoreply.AutoReplyTextModel
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.Flow

/**
 * The chat bot's stored replies (auto-reply texts) of a chat, each operation returning a flow.
 */
interface ChatMessageSource {
    /** Replaces all stored replies of the chat with templates. */
    fun loadMessages(chatId: Long, templates: List<AutoReplyTextModel>): Flow<Resource<Long>>
    fun firstBotMessage(chat: ChatModel): Flow<Resource<AutoReplyTextModel>>
    fun fetchAllBotMessage(chat: ChatModel): Flow<Resource<List<AutoReplyTextModel>>>
    fun deleteMessages(texts: List<AutoReplyTextModel>): Flow<Resource<Boolean>>
}
