/*
 * Loads a chat's non-call messages, restores each one's six flags from its JSON emotion field,
 * attaches member details in group chats, and drops empty text messages. The remaining messages
 * pass through repository.calculateReadStatus and are emitted once as Success; an empty or null
 * query emits CallEnded.
 */
package app.repository.media

import app.result.Resource
import chat.model.MessageType
import com.google.gson.reflect.TypeToken
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.FlowCollector

class FetchMessagesByChatFlow(val repository: MessageRepositoryImpl, val chat: ChatModel) : suspend (FlowCollector<Resource<List<Message>>>) -> Unit {

    /**
     * An anonymous TypeToken subclass that keeps the List<Boolean> element type available to Gson
     * at runtime.
     */
    internal class FetchChatFlagsType : TypeToken<List<Boolean>>()

    override suspend fun invoke(flowCollector: FlowCollector<Resource<List<Message>>>) {
        val messageDbLs = repository.database.fourthDao().getMessagesExcludingCalls(chat.id!!)
        if (messageDbLs.isNullOrEmpty()) flowCollector.emit(Resource.CallEnded(null))
        else {
            val messageLs = arrayListOf<Message>()
            for (item in messageDbLs) {
                val messages = arrayListOf<Message>()
                val message = repository.mapper.toMessage(item)
                message.sender = chat
                val typeMap = FetchChatFlagsType().type
                val emotionStr = message.emotion
                val flags2: List<Boolean>? = repository.gson.fromJson<List<Boolean>>(emotionStr, typeMap)
                // Only an array of exactly six entries is copied, index by index, into
                // message.flags; a null or differently sized result leaves the mapped flags
                // unchanged.
                if (flags2 != null && flags2.count() == 6) for ((index: Int, _: Boolean) in message.flags.withIndex()) message.flags[index] = flags2[index]
                if (chat.groupChat && message.received) {
                    val chatDb = repository.database.secondDao().getById(message.memberId)
                    // A received group message whose member is not found is skipped entirely,
                    // unlike GetMessageFlow, which falls back to the first member.
                    if (chatDb != null) {
                        val chatModel = repository.mapper.toChatModel(chatDb)
                        message.chat = chatModel
                        if (message.messageType == MessageType.Text) {
                            if (!message.content.isNullOrEmpty()) messages.add(message)
                        } else messages.add(message)
                    }
                } else {
                    if (message.messageType == MessageType.Text) {
                        if (!message.content.isNullOrEmpty()) messages.add(message)
                    } else messages.add(message)
                }
                messageLs.addAll(messages)
            }
            val results = repository.calculateReadStatus(chat, messageLs)
            flowCollector.emit(Resource.Success(results.toList()))
        }
    }
}
