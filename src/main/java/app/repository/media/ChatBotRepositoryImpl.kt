/*
 * Reads stored auto-reply texts for a chat and turns them into AutoReplyTextModel results. Each
 * method returns a cold Flow that runs on the injected dispatcher. Rows come from firstDao and are
 * converted by the mapper. For group chats, the sending member's chat record is looked up in
 * secondDao by memberId and attached to the model. Loading and deleting are handed to top-level
 * functions that receive this repository as their data access.
 */
package app.repository.media

import app.chat.ChatMessageSource
import app.result.Resource
import com.google.gson.Gson
import com.tormetix.data.source.local.dp.AppDatabase
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.CoroutineDispatcher
import autoreply.AutoReplyTextModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapping.EntityMapper

class ChatBotRepositoryImpl(
    gson: Gson,
    val mapper: EntityMapper,
    val database: AppDatabase,
    private val dispatcher: CoroutineDispatcher
) : ChatMessageSource {

    override fun loadMessages(chatId: Long, templates: List<AutoReplyTextModel>) =
        flow { addOrListUpdateReplyText(templates, this@ChatBotRepositoryImpl, chatId) }.flowOn(dispatcher)

    override fun firstBotMessage(chat: ChatModel) = flow<Resource<AutoReplyTextModel>> {
        // `chat.id!!` throws if the chat has no id. When no row exists, apply is skipped and the
        // elvis branch emits CallEnded(null) instead of Success.
        val text = database.firstDao().getFirstByChatId(chat.id!!)
        text?.apply {
            val textModel = mapper.toAutoReplyModel(this@apply)
            // A memberId of -1 or lower means no sender to resolve, and one-to-one chats never
            // attach a sender.
            if (chat.groupChat && textModel.memberId > -1) {
                val chatModel = database.secondDao().getById(textModel.memberId)
                // If no chat row matches the memberId, the model keeps whatever chatModel the
                // mapper gave it.
                chatModel?.apply { this@apply.apply { textModel.chatModel = mapper.toChatModel(this) } }
            }
            emit(Resource.Success(textModel))
        } ?: emit(Resource.CallEnded(null))
    }.flowOn(dispatcher)
    override fun fetchAllBotMessage(chat: ChatModel) = flow<Resource<List<AutoReplyTextModel>>> {
        val texts = database.firstDao().getByChatId(chat.id!!)
        // Both a null result and an empty list emit CallEnded(null) and end the flow, so Success
        // never carries an empty list.
        val autoReplies = texts?.takeIf { textList -> textList.isNotEmpty() } ?: run {
            emit(Resource.CallEnded(null))
            return@flow
        }
        // Each text becomes a one-element list, so this acts as a map that keeps the DAO's order.
        val textModels = autoReplies.flatMap { text ->
            val textModel = mapper.toAutoReplyModel(text)
            if (chat.groupChat && textModel.memberId > -1) {
                val chatDb = database.secondDao().getById(textModel.memberId)
                chatDb?.apply { textModel.chatModel = mapper.toChatModel(chatDb) }
            }
            listOf(textModel)
        }
        emit(Resource.Success(textModels))
    }.flowOn(dispatcher)

    override fun deleteMessages(texts: List<AutoReplyTextModel>) =
        flow { deleteBotMessage(texts, this@ChatBotRepositoryImpl) }.flowOn(dispatcher)


}
