/*
 * Emits Success(true) only when the model has a name and chatNameDao finds no match for the words
 * ChatUtils.cumulativeWords builds from its lowercased form. Otherwise it emits CallEnded(null).
 * Unlike addOrUpdateChat, the check applies whether or not groupChat is set.
 */
package app.repository.media

import app.util.ChatUtils
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun ChatListRepositoryImpl.checkValidName(
    collector: FlowCollector<Resource<Boolean>>,
    model: ChatModel
) {
    val displayName = model.name

    if (displayName != null) {
        val allChatModels = database.chatNameDao().getByNames(ChatUtils.cumulativeWords(displayName.lowercase()))
        if ((allChatModels.isNullOrEmpty())) {
            collector.emit(Resource.Success(true))
        } else {
            collector.emit(Resource.CallEnded(null))
        }
    } else {
        collector.emit(Resource.CallEnded(null))
    }
}
