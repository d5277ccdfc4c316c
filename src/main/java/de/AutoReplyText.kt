package de

import chat.model.MessageType

/**
 * Row of the AutoReplyTextDb table: one stored bot reply of a chat (memberId -1 = the chat itself).
 */
data class AutoReplyText(
    @JvmField var memberId: Long,
    @JvmField var chatId: Long,
    @JvmField var messageType: MessageType,
    @JvmField var content: String?,
    @JvmField var duration: Long,
    @JvmField var imageRatio: Float
) {
    @JvmField
    var id: Long? = null
}
