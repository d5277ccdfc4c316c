package mapping

import autoreply.AutoReplyTextModel
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import chat.friendlist.coroutines.AutoReplyText
import chat.friendlist.coroutines.ChatDb
import chat.friendlist.coroutines.MessageEntity

object EntityMapper {

    fun toAutoReplyModel(autoReplyTextDb: AutoReplyText) = AutoReplyTextModel(
        id = autoReplyTextDb.id,
        chatId = autoReplyTextDb.chatId,
        memberId = autoReplyTextDb.memberId,
        messageType = autoReplyTextDb.messageType,
        content = autoReplyTextDb.content,
        duration = autoReplyTextDb.duration,
        imageRatio = autoReplyTextDb.imageRatio
    )

    fun toChatModel(chatDbModel: ChatDb) = ChatModel(
        id = chatDbModel.id,
        name = chatDbModel.name,
        avatar = chatDbModel.avatar,
        description = chatDbModel.description,
        createdAt = chatDbModel.createdAt,
        updatedAt = chatDbModel.updatedAt,
        status = chatDbModel.status,
        type = chatDbModel.type,
        pinned = chatDbModel.pinned,
        muted = chatDbModel.muted,
        unread = chatDbModel.unread,
        lastMessageTime = chatDbModel.lastMessageTime
    )

    /**
     * The id is set after construction, not passed in, so the stored row keeps the model's id
     * rather than whatever the constructor assigns.
     */
    fun toChatDb(chatModel: ChatModel): ChatDb {
        val entity = ChatDb(
            name = chatModel.name,
            avatar = chatModel.avatar,
            description = chatModel.description,
            createdAt = chatModel.createdAt,
            updatedAt = chatModel.updatedAt,
            status = chatModel.status,
            type = chatModel.type,
            pinned = chatModel.pinned,
            muted = chatModel.muted,
            unread = chatModel.unread,
            lastMessageTime = chatModel.lastMessageTime
        )
        // Without this copy the entity carries the constructor's id and would not match the
        // existing row on update.
        entity.id = chatModel.id
        return entity
    }

    fun toMessage(messageDb: MessageEntity): Message {
        val message = Message(
            id = messageDb.id,
            chatId = messageDb.chatId,
            senderId = messageDb.senderId,
            messageType = messageDb.messageType,
            content = messageDb.content,
            mediaUrl = messageDb.mediaUrl,
            duration = messageDb.duration,
            status = messageDb.status,
            timestamp = messageDb.timestamp,
            read = messageDb.read,
            deleted = messageDb.deleted,
            extra = messageDb.extra
        )
        return message
    }

    /**
     * Mirrors toChatDb: every field but id goes through the constructor, then id is copied so a
     * round trip through toMessage keeps the same row identity.
     */
    fun toMessageDb(message: Message): MessageEntity {
        val entity = MessageEntity(
            chatId = message.chatId,
            senderId = message.senderId,
            messageType = message.messageType,
            content = message.content,
            mediaUrl = message.mediaUrl,
            duration = message.duration,
            status = message.status,
            timestamp = message.timestamp,
            read = message.read,
            deleted = message.deleted,
            extra = message.extra
        )
        // Skipping this leaves the constructor's id, so saving would not target the original
        // message row.
        entity.id = message.id
        return entity
    }
}
