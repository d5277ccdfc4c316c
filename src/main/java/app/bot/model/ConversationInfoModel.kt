/*
 * Pairs a chat with a mutable message list, which the messages and chat aliases expose again;
 * identity rests on the chat alone.
 */
package app.bot.model

import com.tormetix.model.local.ChatModel

class ConversationInfoModel(val chatModel: ChatModel) {

    val replies = ArrayList<com.tormetix.model.local.Message>()
    val messages get() = replies
    val chat get() = chatModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationInfoModel) return false

        if (chatModel != other.chatModel) return false

        return true
    }

    override fun hashCode(): Int {
        return chatModel.hashCode()
    }

    override fun toString(): String {
        return "ConversationInfoModel(chatModel=$chatModel)"
    }

    /**
     * Left out of equals and hashCode, so toggling it leaves set and map lookups unaffected.
     */
    var selected: Boolean = false
}
