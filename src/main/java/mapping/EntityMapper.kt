/*
 * Converts between stored database records and in-memory models by copying each field by name,
 * with no conversion of values. Chats and messages map in both directions, so a field added to one
 * side must be added to both paired functions or it is dropped on a round trip. Auto-reply texts
 * map only from the database record to the model.
 */
package mapping

import autoreply.AutoReplyTextModel
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import de.AutoReplyText
import de.ChatDb
import de.MessageEntity

object EntityMapper {

    /**
     * Copies every field one to one, the id included.
     */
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
        phone = chatDbModel.phone,
        avatar = chatDbModel.avatar,
        mute = chatDbModel.mute,
        groupChat = chatDbModel.groupChat,
        groupId = chatDbModel.groupId,
        theme = chatDbModel.theme,
        isBlock = chatDbModel.isBlock,
        isOnline = chatDbModel.isOnline,
        lastSeen = chatDbModel.lastSeen,
        startTime = chatDbModel.startTime
    )

    fun toChatDb(chatModel: ChatModel): ChatDb {
        val entity = ChatDb(
            name = chatModel.name,
            phone = chatModel.phone,
            avatar = chatModel.avatar,
            mute = chatModel.mute,
            groupChat = chatModel.groupChat,
            groupId = chatModel.groupId,
            theme = chatModel.theme,
            isBlock = chatModel.isBlock,
            isOnline = chatModel.isOnline,
            lastSeen = chatModel.lastSeen,
            startTime = chatModel.startTime
        )
        // The constructor call above does not take an id, so it is assigned afterwards. Without
        // this line the entity would keep its initial id instead of the model's.
        entity.id = chatModel.id
        return entity
    }

    /**
     * Mirrors toMessageDb, except that the id goes straight into the Message constructor here.
     */
    fun toMessage(messageDb: MessageEntity): Message {
        val message = Message(
            id = messageDb.id,
            chatId = messageDb.chatId,
            memberId = messageDb.memberId,
            messageType = messageDb.messageType,
            messageStatus = messageDb.messageStatus,
            emotion = messageDb.emotion,
            content = messageDb.content,
            received = messageDb.received,
            time = messageDb.time,
            duration = messageDb.duration,
            imageRatio = messageDb.imageRatio,
            countEmotion = messageDb.countEmotion
        )
        return message
    }

    fun toMessageDb(message: Message): MessageEntity {
        val entity = MessageEntity(
            chatId = message.chatId,
            memberId = message.memberId,
            messageType = message.messageType,
            messageStatus = message.messageStatus,
            emotion = message.emotion,
            content = message.content,
            received = message.received,
            time = message.time,
            duration = message.duration,
            imageRatio = message.imageRatio,
            countEmotion = message.countEmotion
        )
        // This follows the same pattern as toChatDb: the id is copied onto the entity after
        // construction, so the stored message keeps the model's id.
        entity.id = message.id
        return entity
    }
}
