/*
 * Loads one chat by id and emits it as Success, or CallEnded(null) when no row exists. For a
 * groupChat, the chats whose groupId equals this id are mapped and appended to its messages list.
 */
package app.repository.media

import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun ChatListRepositoryImpl.getChat(
    collector: FlowCollector<Resource<ChatModel>>,
    chatId: Long
) {
    val chatDbModel = database.chatDao().getById(chatId)
    // Mapped up front so the child chats below are added to the same object that gets emitted.
    val chatModel = chatDbModel?.let { mapper.toChatModel(it) }

    if (chatDbModel != null) {
        if ((chatDbModel.groupChat)) {
            val friendChatModel = database.chatDao().getChatsByGroupId(chatDbModel.id!!)
            // With no children, the messages list keeps whatever the mapper put there.
            if ((friendChatModel?.isNotEmpty() == true)) {
                val tempFriendChatModel = arrayListOf<ChatModel>().apply {
                    friendChatModel.forEach {
                        addAll(listOf(mapper.toChatModel(it)))
                    }
                }
                chatModel?.messages?.addAll(tempFriendChatModel)
            }
        }
    }

    if (chatModel != null) {
        collector.emit(Resource.Success(chatModel))
    } else {
        collector.emit(Resource.CallEnded(null))
    }
}
