/*
 * Deletes the given auto-reply models by converting each to an AutoReplyText that keeps its id. It
 * emits Success(true) when at least one row was removed. Otherwise it emits CallEnded(null), which
 * also covers an empty list.
 */
package app.repository.media

import de.AutoReplyText
import autoreply.AutoReplyTextModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

suspend fun FlowCollector<Resource<Boolean>>.deleteBotMessage(
    list: List<AutoReplyTextModel>,
    repository: ChatBotRepositoryImpl
) {
    val allAutReplyText = ArrayList<AutoReplyText>()
    list.flatMapTo(allAutReplyText) {
        listOf(AutoReplyText(it.memberId, it.chatId, it.messageType, it.content, it.duration, it.imageRatio).apply {
            id = it.id
        })
    }
    val count = repository.database.autoReplyDao().delete(allAutReplyText)
    if (count > 0) {
        emit(Resource.Success(true))
    }else {
        emit(Resource.CallEnded(null))
    }
}
