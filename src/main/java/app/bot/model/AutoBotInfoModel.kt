/*
 * Holds a chat with a mutable list of auto-reply texts. Equality, hash and text form use only the
 * chat, so the reply list never affects them.
 */
package app.bot.model

import com.tormetix.model.local.ChatModel

class AutoBotInfoModel(val chatModel: ChatModel) {
    val replies = ArrayList<autoreply.AutoReplyTextModel>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoBotInfoModel) return false

        if (chatModel != other.chatModel) return false

        return true
    }

    override fun hashCode(): Int {
        return chatModel.hashCode()
    }

    override fun toString(): String {
        return "AutoBotInfoModel(chatModel=$chatModel)"
    }
}
