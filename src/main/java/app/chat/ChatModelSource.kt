package app.chat

import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.b_2

/**
 * Chat record operations; the list properties are flows rather than snapshots.
 */
interface ChatModelSource {
    fun updateChat(chatModel: ChatModel): b_2
    fun getChatById(chatId: Long): b_2
    fun insertChat(chatModel: ChatModel): b_2
    fun removeChat(chatModel: ChatModel): b_2
    val allChats: b_2
    val recentChats: b_2
    val favoriteChats: b_2
}
