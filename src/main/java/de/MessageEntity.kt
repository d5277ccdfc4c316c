package de

import chat.model.MessageType

/**
 * Row of the MessageDb table. messageStatus: 1 NotSend, 2 Send, 3 Deliver, 4 Seen (0 is stored as
 * NULL). memberId is -1 for a message of the chat itself.
 */
data class MessageEntity(
    @JvmField var chatId: Long,
    @JvmField var memberId: Long,
    @JvmField var messageType: MessageType,
    @JvmField var messageStatus: Int,
    @JvmField var emotion: String?,
    @JvmField var content: String?,
    @JvmField var received: Boolean,
    @JvmField var time: Long,
    @JvmField var duration: Long,
    @JvmField var imageRatio: Float,
    @JvmField var countEmotion: Int
) {
    @JvmField
    var id: Long? = null
}
