/*
 * Deletes a batch of messages from the local database, then removes the image files of photo
 * messages. It reports the outcome to the flow collector as a single emission.
 */
package app.repository.media

import app.result.Resource
import chat.model.MessageType
import com.tormetix.model.local.Message
import de.MessageEntity
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DeleteMessageFlow(val repository: MessageRepositoryImpl, val messages: List<Message>) : suspend (FlowCollector<Resource<Boolean>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<Boolean>>) {
        val messageDbLs = arrayListOf<MessageEntity>()
        for (item in messages) {
            val messageDb = repository.mapper.toMessageDb(item)
            messageDbLs.addAll(listOf(messageDb))
        }
        // The deletion count gates the file cleanup: when zero rows are removed, no file is
        // touched and CallEnded is emitted instead of Success.
        if (repository.database.fourthDao().deleteMessages(messageDbLs) > 0) {
            // Photo messages keep their image as a file whose path is the content
            for (item in messages) {
                if (item.messageType == MessageType.Photo) {
                    if (!item.content.isNullOrEmpty()) File(item.content!!).delete()
                }
            }
            flowCollector.emit(Resource.Success(true))
        } else flowCollector.emit(Resource.CallEnded(null))
    }
}
