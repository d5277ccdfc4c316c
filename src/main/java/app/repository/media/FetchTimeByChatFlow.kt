/*
 * Reads the header messages of one chat, maps each to a Message in query order, and emits them
 * together as Success, or CallEnded when the query returns null or an empty list.
 */
package app.repository.media

import app.result.Resource
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.FlowCollector

class FetchTimeByChatFlow(val repository: MessageRepositoryImpl, val chatId: Long) : suspend (FlowCollector<Resource<List<Message>>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<List<Message>>>) {
        // No sender, flags or member details are filled in; the results are the mapper output
        // unchanged.
        val remoteMessages = repository.database.fourthDao().getHeaderMessages(chatId)
        if (!remoteMessages.isNullOrEmpty()) {
            val results = arrayListOf<Message>()
            for (item in remoteMessages) {
                val messageLs = arrayListOf<Message>()
                val message: Message = repository.mapper.toMessage(item)
                messageLs.add(message)
                results.addAll(messageLs)
            }
            flowCollector.emit(Resource.Success(results.toList()))
        } else flowCollector.emit(Resource.CallEnded(null))
    }
}
