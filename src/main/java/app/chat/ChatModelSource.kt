/*
 * Chat storage contract whose operations each return a flow of Resource results; the default
 * members only forward to the abstract ones, so an implementer supplies just the seven abstract
 * methods.
 */
package app.chat

import app.result.Resource
import com.tormetix.model.local.ChatModel
import kotlinx.coroutines.flow.Flow

interface ChatModelSource {
    fun updateChat(chatModel: ChatModel): Flow<Resource<Long>>
    fun getChatById(chatId: Long): Flow<Resource<ChatModel>>
    fun deleteChat(chatModel: ChatModel): Flow<Resource<Boolean>>
    fun checkValidName(chatModel: ChatModel): Flow<Resource<Boolean>>
    fun getPersonalChats(): Flow<Resource<List<ChatModel>>>
    fun getChats(): Flow<Resource<List<ChatModel>>>
    fun insertBlackList(): Flow<Resource<Boolean>>
    // The names the view models call.
    fun createChat(chatModel: ChatModel): Flow<Resource<Long>> = updateChat(chatModel)
    /**
     * createMember runs only the name check and returns that check's result, so it does not insert
     * anything itself.
     */
    fun createMember(chatModel: ChatModel): Flow<Resource<Boolean>> = checkValidName(chatModel)
    fun getChat(chatId: Long): Flow<Resource<ChatModel>> = getChatById(chatId)
    /** Unblocks the chat and saves it. */
    fun unblock(chatModel: ChatModel): Flow<Resource<Long>> {
        // The flag is cleared on the caller's object before the flow is returned, so that object
        // stays unblocked even if the save flow fails or is never collected.
        chatModel.isBlock = false
        return updateChat(chatModel)
    }
}
