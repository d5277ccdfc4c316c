/*
 * Loads the messages with the given ids and relabels each one with the day of the nearest earlier
 * header in its chat. The whole list is emitted once as Success, or CallEnded is emitted when the
 * query returns null or nothing.
 */
package app.repository.media

import android.annotation.SuppressLint
import app.result.Resource
import com.tormetix.model.local.Message
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class FetchAllCallByListFlow(val repository: MessageRepositoryImpl, val ids: List<Long>) : suspend (FlowCollector<Resource<List<Message>>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<List<Message>>>) {
        val messageDbLs = repository.database.fourthDao().getMessagesByIds(ids)
        if (!messageDbLs.isNullOrEmpty()) {
            val messageLs = arrayListOf<Message>()
            for (item in messageDbLs) {
                val messages = arrayListOf<Message>()
                val message: Message = repository.mapper.toMessage(item)
                // Needs a non-null message.id or this throws; the header lookup stays within the
                // message's own chat.
                val messageDb = repository.database.fourthDao().getLastHeaderBefore(message.chatId, message.id!!)
                if (messageDb != null) {
                    @SuppressLint("SimpleDateFormat") val formatter: Format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                    // Content is overwritten with the header's time as zero-padded month/day/year;
                    // without a header the mapped content stays as it was.
                    message.content = formatter.format(messageDb.time)
                }
                messages.add(message)
                messageLs.addAll(messages)
            }
            flowCollector.emit(Resource.Success(messageLs))
        } else flowCollector.emit(Resource.CallEnded(null))
    }
}
