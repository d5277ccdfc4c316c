/*
 * Holds one auto-reply entry. chatModel sits outside the constructor, so equals, hashCode and copy
 * ignore it.
 */
package autoreply

import chat.model.MessageType
import com.tormetix.model.local.ChatModel

data class AutoReplyTextModel(
    val id: Long?,
    var chatId: Long,
    var memberId: Long,
    var messageType: MessageType,
    var content: String?,
    var duration: Long,
    var imageRatio: Float
) {
    var chatModel: ChatModel? = null
}
