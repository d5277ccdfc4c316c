package app.repository.media

import entity.AutoReplyText
import autoreply.AutoReplyTextModel
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import com.tormetix.data.repository.ChatBotRepositoryImpl

/**
 * Rebuilds entities with their ids so the DAO deletes those rows; Success only when at least one
 * row was removed.
 */
suspend fun FlowCollector<Resource<Boolean>>.deleteBotMessage(
    list: List<AutoReplyTextModel>,
    repository: ChatBotRepositoryImpl
) {
    val allAutReplyText = ArrayList<AutoReplyText>()
    list.flatMapTo(allAutReplyText) {
        listOf(AutoReplyText(it.messengerId, it.userId, it.messageType, it.text, it.sticker, it.imageRatio).apply {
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
