/*
 * Deletes a stored chat by its id, then its child chats and messages, and emits Success(true).
 * When no row was removed it emits CallEnded(null) and deletes nothing else.
 */
package app.repository.media

import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

/*Friend chat will also delete its friend list; the messages of the chat are always deleted.*/
internal suspend fun ChatListRepositoryImpl.deleteChat(
    collector: FlowCollector<Resource<Boolean>>,
    model: ChatModel
) {
    // A model without an id throws NullPointerException here.
    val chatId = model.id!!

    val rowAffected = database.chatDao().deleteById(chatId)
    // The child and message cleanup depends on a row count above zero.
    if (rowAffected > 0) {
        val isFriend = model.groupChat
        if (isFriend) {
            val friendChatModel = database.chatDao().getChatsByGroupId(chatId)
            if ((friendChatModel?.isNotEmpty() == true)) {
                database.chatDao().deleteByGroupId(chatId)
            }
        }

        database.messageDao().deleteMessageById(chatId)

        collector.emit(Resource.Success(true))
    } else {
        collector.emit(Resource.CallEnded(null))
    }
}
