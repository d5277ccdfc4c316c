/*
 * Loads one chat plus a chosen set of its messages into a single state and deletes entries from
 * it. fetchData merges the chat flow and the message flow, keeps the result in detail and
 * publishes it through state, from which loading, empty and chat are derived. deleteMessages later
 * edits that same detail object and republishes it.
 */
package com.jalmelia.fakeimess.ui.screen.message.home.detailcall

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.jalmelia.fakeimess.ui.screen.message.home.detailcall.model.DetailChatCallIdModel
import com.tormetix.model.local.ChatModel
import app.state.StateViewModel
import app.bot.model.ConversationInfoModel
import app.result.Resource
import messages.ChatFlowUseCase
import messages.MessageUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DetailCallListViewModel(
    private val chatListUseCase: ChatFlowUseCase,
    private val messageUseCase: MessageUseCase
) : StateViewModel<ConversationInfoModel>() {
    var detail: ConversationInfoModel? = null
    override val loading: LiveData<Boolean> = state.map { it is Resource.Loading }
    /**
     * Empty means Error, which fetchData posts whenever either source has not reached Success, so
     * it can also show while a source is still loading.
     */
    override val empty: LiveData<Boolean> = state.map { it is Resource.Error }
    val chat: LiveData<ChatModel?> = state.map { (it as? Resource.Success)?.data?.chat }


    /** Deletes the call at index of the shown list and shows the list without it. */
    fun deleteMessages(index: Int) {
        // Nothing can be deleted before a combined result exists, and an index outside replies
        // throws. For example, index 1 with three replies removes the second one and, after a
        // successful delete, republishes a list of two.
        val model = detail ?: return
        val message = model.replies[index]
        viewModelScope.launch {
            messageUseCase.repository.deleteMessages(listOf(message)).collect {
                if (it is Resource.Success) {
                    model.replies.remove(message)
                    state.value = Resource.Success(model)
                }
            }
        }
    }

    fun fetchData(detailChatCallIdModel: DetailChatCallIdModel) {
        state.value = Resource.Loading()

        viewModelScope.launch {
            // The detail is only built once both the chat and its call messages have loaded
            combine(
                chatListUseCase.getChat(detailChatCallIdModel.chatId),
                messageUseCase.repository.getMessagesByIds(detailChatCallIdModel.list)
            ) { chatModel, listMessage ->
                if (chatModel is Resource.Success && listMessage is Resource.Success) {
                    // combine reruns on every emission of either flow, so each pairing builds a
                    // fresh model. A Success chat with null data throws here.
                    ConversationInfoModel(
                        chatModel = chatModel.data!!
                    ).apply {
                        if (listMessage.data.isNotEmpty()) {
                            replies.addAll(listMessage.data)
                        }
                    }
                } else null

            }.collect{
                detail = it
                if (it != null) {
                    state.value = Resource.Success(it)
                } else {
                    state.value = Resource.Error(null)
                }
            }
        }
    }
}
