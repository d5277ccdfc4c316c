/*
 * Stores a chat model and emits the new row id as Success, or CallEnded(null) when a chat that is
 * not a groupChat would reuse a stored name. The chat row is inserted first because its id becomes
 * the groupId of each entry in model.messages, which are themselves saved as chats. For a
 * groupChat, stored child chats missing from that list are deleted together with their messages,
 * their auto replies and the files of photo auto replies. A model without an id also gets a Header
 * message.
 */
package app.repository.media

import app.util.ChatUtils
import chat.model.MessageType
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource
import java.io.File

internal suspend fun ChatListRepositoryImpl.addOrUpdateChat(
    collector: FlowCollector<Resource<Long>>,
    model: ChatModel
) {
    val displayName = model.name
    val isFriend = model.groupChat
    // Stays true when the name is null or groupChat is set, since the name lookup is then skipped.
    var proceed = true
    // A chat that is not a friend chat may not reuse the name of an existing chat
    if ((displayName != null) && (!isFriend)) {
        // The lookup uses the lowercased name, and a null or empty result lets the insert go
        // ahead.
        val allChatModels = database.chatNameDao().getByNames(ChatUtils.cumulativeWords(displayName.lowercase()))
        if ((allChatModels != null) && (allChatModels.isNotEmpty())) {
            proceed = false
        }
    }

    if (proceed) {
        // The returned id serves below as groupId for the child chats and as chatId for the header
        // message.
        val chatId = database.chatDao().insert(mapper.toChatDb(model))

        if (isFriend) {
            // Read before the children are re-inserted, so this list holds only the children
            // stored earlier.
            val friendChatModel = database.chatDao().getChatsByGroupId(chatId)
            var duplicateFriendChatId: ArrayList<Long?>? = null

            if (model.messages.isNotEmpty()) {
                if ((friendChatModel != null) && (friendChatModel.isNotEmpty())) {
                    // Stored friend chats that are no longer in the model's list
                    val duplicateChatModel = friendChatModel.filter { fchat ->
                        model.messages.all { it.id != fchat.id }
                    }
                    // For example, stored children 3, 4 and 5 against model entries 4 and 5 give
                    // [3].
                    duplicateFriendChatId = arrayListOf<Long?>().apply {
                        duplicateChatModel.forEach {
                            addAll(listOf(it.id))
                        }
                    }
                }

                model.messages.forEach {
                    // Mutates the caller's message objects so each one is saved under the new chat
                    // id.
                    it.groupId = chatId
                    database.chatDao().insert(mapper.toChatDb(it))
                }

                // Runs only after the current children are inserted.
                if ((duplicateFriendChatId?.isNotEmpty() == true)) {
                    duplicateFriendChatId.forEach {
                        database.chatDao().deleteById(it!!)
                    }
                }
            } else {
                // With an empty list, every stored child id is gathered before deleteByGroupId
                // removes them, so the cleanup below can still reach their messages and auto
                // replies.
                if ((friendChatModel?.isNotEmpty() == true)) {
                    duplicateFriendChatId = arrayListOf<Long?>().apply {
                        friendChatModel.forEach {
                            addAll(listOf(it.id))
                        }
                    }
                }
                database.chatDao().deleteByGroupId(chatId)
            }

            // Remove messages and auto replies (with their photo files) of the dropped friend chats
            if ((duplicateFriendChatId?.isNotEmpty() == true)) {
                duplicateFriendChatId.forEach { friendChatId ->
                    database.messageDao().deleteMessageById(friendChatId!!)

                    // Mapped to models so messageType and content can be read.
                    val autoReplyModels =
                        database.autoReplyDao().getByChatId(friendChatId)?.map { mapper.toAutoReplyModel(it) }
                    if ((autoReplyModels?.isNotEmpty() == true)) {
                        autoReplyModels.filter { it.messageType == MessageType.Photo }
                            .forEach {
                                // For photo replies the content is used as a file path; null or
                                // empty content is skipped.
                                it.content?.apply {
                                    if (isNotEmpty()) {
                                        File(this).delete()
                                    }
                                }
                            }
                    }
                    // Runs after the files are deleted, because their paths come from these rows.
                    database.autoReplyDao().deleteByChatId(friendChatId)
                }
            }
        }

        // A newly created chat starts with a header message
        if (model.id == null) {
            // The header uses memberId -1L and the current time.
            val rawMessage = Message(
                chatId = chatId,
                memberId = -1L,
                messageType = MessageType.Header,
                time = System.currentTimeMillis()
            )
            database.messageDao().insertMessage(mapper.toMessageDb(rawMessage))
        }
        collector.emit(Resource.Success(chatId))
    } else {
        collector.emit(Resource.CallEnded(null))
    }
}
