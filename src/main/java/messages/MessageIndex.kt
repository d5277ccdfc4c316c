package messages

import chat.model.MessageType
import com.tormetix.model.local.Message

/**
 * Where a message sits in its run of consecutive messages from the same side and member
 * (headers break runs): 1 first, 2 middle, 3 last, 4 alone. Kept in Message.slots.
 */
object MessageIndex {
    private fun sameRun(a: Message, b: Message): Boolean =
        a.messageType != MessageType.Header && b.messageType != MessageType.Header &&
            a.received == b.received && a.memberId == b.memberId

    @JvmStatic
    fun slotFor(index: Int, messages: List<Message>): Int {
        val current = messages[index]
        val withPrevious = index > 0 && sameRun(messages[index - 1], current)
        val withNext = index < messages.size - 1 && sameRun(current, messages[index + 1])
        return when {
            withPrevious && withNext -> 2
            withPrevious -> 3
            withNext -> 1
            else -> 4
        }
    }

    @JvmStatic
    fun groupPosition(index: Int, messages: List<Message>): Int = slotFor(index, messages)

    @JvmStatic
    fun positionType(index: Int, messages: List<Message>): Int = slotFor(index, messages)
}
