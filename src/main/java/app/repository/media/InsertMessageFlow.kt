package app.repository.media

import app.result.Resource
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the message (insert, or replace when it has an id) and emits its row id; a new message
 * takes that id.
 */
class InsertMessageFlow(val repository: MessageRepositoryImpl, val message: Message) : suspend (FlowCollector<Resource<Long>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<Long>>) {
        // The dao call inserts or replaces by id, so a message that already has an id overwrites
        // its row.
        val id = repository.database.messageDao().insertMessage(repository.mapper.toMessageDb(message))
        // Only a message without an id takes the row id; an existing id is kept as it is.
        if (message.id == null) message.id = id
        // The row id is emitted in both cases.
        flowCollector.emit(Resource.Success(id))
    }
}
