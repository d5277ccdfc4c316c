/*
 * Immutable record of one call entry: chat, optional member, direction, message type and time.
 */
package app.calling2

import chat.model.MessageType
import com.tormetix.model.local.ChatModel

data class CallingModel(
    val chatModel: ChatModel,
    val member: ChatModel?,
    val isReceived: Boolean,
    val messageType: MessageType,
    val  lastMessageTime : Long,
)
