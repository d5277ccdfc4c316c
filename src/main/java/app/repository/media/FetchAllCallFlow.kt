/*
 * Builds a call log from voice-call messages: each call gets its chat as sender, a time taken from
 * the nearest earlier header, and a chat-and-day key stored in content. The list is sorted newest
 * first and grouped by that key. One representative per group is emitted, carrying the group size
 * and every member id. A null or empty query emits CallEnded.
 */
package app.repository.media

import android.annotation.SuppressLint
import app.result.Resource
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import de.ChatDb
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class FetchAllCallFlow(val repository: MessageRepositoryImpl) : suspend (FlowCollector<Resource<List<Message>>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<List<Message>>>) {
        val messageDbLs = repository.database.fourthDao().getVoiceCallMessages()
        if (!messageDbLs.isNullOrEmpty()) {
            val messageLs = arrayListOf<Message>()
            for (item in messageDbLs) {
                val messages = arrayListOf<Message>()
                val message: Message = repository.mapper.toMessage(item)
                val chatDb: ChatDb? = repository.database.secondDao().getById(message.chatId)
                if (chatDb != null) {
                    val chat: ChatModel = repository.mapper.toChatModel(chatDb)
                    // For group chats, the chats returned by getChatsByGroupId are appended to
                    // chat.messages, so the sender model carries them; GetMessageFlow reads the
                    // first of these as a fallback member.
                    if (chatDb.groupChat) {
                        val chatListDb = repository.database.secondDao().getChatsByGroupId(chatDb.id!!)
                        if (!chatListDb.isNullOrEmpty()) {
                            val chatLs = chatListDb.map { item -> repository.mapper.toChatModel(item) }
                            chat.messages.addAll(chatLs)
                        }
                    }
                    message.sender = chat
                    val messageDb = repository.database.fourthDao().getLastHeaderBefore(chat.id!!, message.id!!)
                    // When a header exists, its time replaces the call's own time, so calls that
                    // share the same nearest header get the same day key.
                    if (messageDb != null) message.time = messageDb.time
                }
                @SuppressLint("SimpleDateFormat") val formatter: Format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                // Grouping key: one entry per chat and day
                message.content = message.chatId.toString() + "-" + formatter.format(message.time)
                messages.add(message)
                messageLs.addAll(messages)
            }
            // groupBy keeps first-seen order, so groups come out newest first and item.value[0] in
            // each group is its latest call.
            val messageFilters = messageLs.sortedWith(MessageDateComparator())
            val messageGroups = messageFilters.groupBy { item -> item.content }
            val messageData = arrayListOf<Message>()
            for (item in messageGroups) {
                val message = arrayListOf<Message>()
                if (item.key != null && item.value.isNotEmpty()) {
                    val messageData = item.value[0]
                    // Example: three calls in chat 7 on one day yield one entry keyed "7-" plus
                    // that day, with countEmotion 3 and all three ids in extras; each id must be
                    // non-null or the flatMap throws.
                    messageData.countEmotion = item.value.size
                    messageData.extras.addAll(item.value.flatMap { message -> arrayListOf(message.id!!) })
                    message.add(messageData)
                }
                messageData.addAll(message)
            }
            val results = messageData.toList()
            flowCollector.emit(Resource.Success(results))
        } else flowCollector.emit(Resource.CallEnded(null))
    }

    // Newest first
    internal class MessageDateComparator : Comparator<Message> {
        /**
         * The arguments are swapped to sort descending; compareValues ranks null below any value,
         * so calls with a null time end up last.
         */
        override fun compare(a: Message, b: Message): Int = compareValues(b.time, a.time)
    }
}
