package app.repository.media

import app.util.ChatComparator
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal suspend fun ChatListRepositoryImpl.fetchAllChat(
    collector: FlowCollector<Resource<List<ChatModel>>>
) {
    // An empty or null table ends the call instead of emitting an empty list.
    val chatModels = database.chatDao().getAll()

    if ((chatModels?.isNotEmpty() == true)) {
        val finalList = arrayListOf<ChatModel>().apply {
            chatModels.forEach { chatDbModel ->
                val chatModel = chatDbModel.toChatModel(mapper)

                val lastMessageDb = database.messageDao().getLastMessage(chatModel.id!!)
                val isFR = chatDbModel.isFriend
                if (lastMessageDb != null) {
                    // The unread count is only read when the chat has at least one message;
                    // otherwise it keeps its default.
                    val unreadMessage = database.messageDao().getUnreadMessage(chatModel.id!!)
                    if (unreadMessage != null) {
                        chatModel.unreadCount = unreadMessage.count
                    }
                    val rawMessage = lastMessageDb.toMessage(mapper)
                    chatModel.lastMessage = rawMessage
                    // In a friend chat the last message also carries the chat of its sender
                    if (isFR && rawMessage.isFromFriend) {
                        val senderChat = database.chatDao().getById(lastMessageDb.senderId)
                        if (senderChat != null) {
                            chatModel.lastMessage!!.sender = senderChat.toChatModel(mapper)
                        }
                    }
                }
                if (isFR) {
                    val friendChatModel = database.chatDao().getFriendChats(chatDbModel.id!!)
                    if ((friendChatModel?.isNotEmpty() == true)) {
                        val tempFriendChatModel = arrayListOf<ChatModel>().apply {
                            friendChatModel.forEach {
                                addAll(listOf(it.toChatModel(mapper)))
                            }
                        }
                        chatModel.friendChats.addAll(tempFriendChatModel)
                    }
                }
                addAll(listOf(chatModel))
            }
        }.sortedWith(ChatComparator())
        collector.emit(Resource.Success(finalList))
    } else {
        collector.emit(Resource.CallEnded(null))
    }
}
