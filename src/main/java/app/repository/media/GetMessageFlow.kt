/*
 * Loads one message by id and enriches it the same way FetchMessagesByChatFlow does for a list:
 * flags come from the JSON emotion field and, for received group messages, the sending member's
 * chat is attached. Emits Success with that message, or CallEnded when no row matches.
 */
package app.repository.media

import app.result.Resource
import com.google.gson.reflect.TypeToken
import com.tormetix.model.local.ChatModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.FlowCollector

class GetMessageFlow(val repository: MessageRepositoryImpl, val messageId: Long, val chat: ChatModel) : suspend (FlowCollector<Resource<Message>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<Message>>) {
        val messageDb = repository.database.fourthDao().getMessageById(messageId)
        if (messageDb != null) {
            val message: Message = repository.mapper.toMessage(messageDb)
            val chatFlagsType = GetMessageFlagsType()
            val typeMap = chatFlagsType.type
            val flagStr = message.emotion
            val flags2: List<Boolean>? = repository.gson.fromJson<List<Boolean>>(flagStr, typeMap)
            if (flags2 != null && flags2.count() == 6) for ((index: Int, _: Boolean) in message.flags.withIndex()) message.flags[index] = flags2[index]
            // Unlike the list flow, a received group message is kept even if no member is found
            // and chat.messages is empty; message.chat is then left as mapped.
            if (chat.groupChat && message.received) {
                val chatDb = repository.database.secondDao().getById(message.memberId)
                if (chatDb != null) message.chat = repository.mapper.toChatModel(chatDb)
                else if (chat.messages.isNotEmpty()) {
                    // Unknown member: fall back to the first member of the group
                    message.memberId = chat.messages[0].id!!
                    message.chat = chat.messages[0]
                }
            }
            flowCollector.emit(Resource.Success(message))
        } else flowCollector.emit(Resource.CallEnded(null))
    }

    /**
     * An anonymous TypeToken subclass so that Gson receives the full List<Boolean> type rather
     * than a raw List.
     */
    internal class GetMessageFlagsType : TypeToken<List<Boolean>>()
}
