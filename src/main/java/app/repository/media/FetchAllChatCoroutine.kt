package app.repository.media

import app.util.ChatComparator
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun ChatListRepositoryImpl.fetchAllChat(
    collector: FlowCollector<Resource<List<ChatModel>>>
) {
    // An empty or null table ends the call instead of emitting an empty list.
    val chatModels = database.chatDao().getNonGroupChats()

    if ((chatModels?.isNotEmpty() == true)) {
        val finalList = arrayListOf<ChatModel>().apply {
            chatModels.forEach { chatDbModel ->
                val chatModel = mapper.toChatModel(chatDbModel)

                val lastMessageDb = database.messageDao().getLastNonHeaderMessage(chatModel.id!!)
                val isFR = chatDbModel.groupChat
                if (lastMessageDb != null) {
                    // The unread count is only read when the chat has at least one message;
                    // otherwise it keeps its default.
                    // (The schema keeps no read flag, so there is no unread count to attach.)
                    val rawMessage = mapper.toMessage(lastMessageDb)
                    chatModel.lastMessage = rawMessage
                    chatModel.lastMessageDay = database.messageDao().getLastHeaderBefore(chatModel.id!!, lastMessageDb.id!!)?.time
                    // In a friend chat the last message also carries the chat of its sender
                    if (isFR && rawMessage.received) {
                        val senderChat = database.chatDao().getById(lastMessageDb.memberId)
                        if (senderChat != null) {
                            chatModel.lastMessage!!.sender = mapper.toChatModel(senderChat)
                        }
                    }
                }
                if (isFR) {
                    val friendChatModel = database.chatDao().getChatsByGroupId(chatDbModel.id!!)
                    if ((friendChatModel?.isNotEmpty() == true)) {
                        val tempFriendChatModel = arrayListOf<ChatModel>().apply {
                            friendChatModel.forEach {
                                addAll(listOf(mapper.toChatModel(it)))
                            }
                        }
                        chatModel.messages.addAll(tempFriendChatModel)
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
