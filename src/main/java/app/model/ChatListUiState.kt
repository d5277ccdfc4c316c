package app.model

import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import chat.model.MessageType

/**
 * The chat of a message and the message itself, as the edit-message dialog shows them.
 */
data class ChatListUiState(@JvmField val conversation: ChatModel, @JvmField val message: Message) {
    /**
     * This is an alias of conversation.
     */
    val chat: ChatModel get() = conversation

    // What the edit-message dialog shows for the message's type (read by its view model).
    val showSendingIndicator: Boolean get() = message.messageType in listOf(MessageType.Voice, MessageType.VoiceCall, MessageType.VideoCall)
    /**
     * Only a text message with no content counts as an error, since other types may have none.
     */
    val showErrorMessage: Boolean get() = message.messageType == MessageType.Text && message.content.isNullOrBlank()
    /**
     * This is the enum constant's name, for example "Text".
     */
    val textTitleView: String get() = message.messageType.name
    /**
     * Null content is shown as an empty string.
     */
    val hintText: String get() = message.content ?: ""
    val showKeyboard: Boolean get() = message.messageType == MessageType.Text
    val showAttachButton: Boolean get() = message.messageType == MessageType.Photo
    val showEmojiButton: Boolean get() = message.messageType == MessageType.Sticker
}
