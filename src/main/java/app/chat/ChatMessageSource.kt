package app.chat

import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.b_2

/**
 * Chat and message operations, each returning a flow.
 */
interface ChatMessageSource {
    fun deleteChat(chat: ChatModel): b_2
    fun getChatMessages(chat: ChatModel): b_2
    fun deleteMessages(messages: List<*>?): b_2
    fun loadMessages(sourceId: Long, messages: ArrayList<*>?): b_2
}
