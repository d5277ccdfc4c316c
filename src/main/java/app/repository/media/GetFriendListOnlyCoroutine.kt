/*
 * Emits every chat from getPersonalChats mapped to models as Success. It emits CallEnded(null)
 * when the query returns null or an empty list.
 */
package app.repository.media

import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource

internal suspend fun ChatListRepositoryImpl.getFriendListOnly(
    collector: FlowCollector<Resource<List<ChatModel>>>
) {
    val chatModels = database.chatDao().getPersonalChats()

    if ((chatModels?.isNotEmpty() == true)) {
        val finalList = arrayListOf<ChatModel>().apply {
            chatModels.forEach { chatDbModel ->
                addAll(listOf(mapper.toChatModel(chatDbModel)))
            }
        }
        // toList hands out a copy rather than the ArrayList that was built.
        collector.emit(Resource.Success(finalList.toList()))
    } else {
        collector.emit(Resource.CallEnded(null))
    }
}
