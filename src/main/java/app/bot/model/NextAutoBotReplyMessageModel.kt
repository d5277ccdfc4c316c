/*
 * Carries the next auto-bot reply: an optional reply text, whether to send it at once, and an
 * optional message type, with value equality over all three.
 */
package app.bot.model

import autoreply.AutoReplyTextModel
import chat.model.MessageType

class NextAutoBotReplyMessageModel(
    val autoReplyTextModel: AutoReplyTextModel?,
    val replyImmediately: Boolean,
    val messageType: MessageType?
) {
    val autoReplyText: AutoReplyTextModel? get() = autoReplyTextModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextAutoBotReplyMessageModel) return false

        if (autoReplyTextModel != other.autoReplyTextModel) return false
        if (replyImmediately != other.replyImmediately) return false
        if (messageType != other.messageType) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0, so null text, replyImmediately true and null type give (0*31+1)*31+0 =
        // 31, in step with equals comparing the same three fields.
        var result = autoReplyTextModel?.hashCode() ?: 0
        result = 31 * result + (if (replyImmediately) 1 else 0)
        result = 31 * result + (messageType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NextAutoBotReplyMessageModel(autoReplyTextModel=$autoReplyTextModel, replyImmediately=$replyImmediately, messageType=$messageType)"
    }


}
