package com.jalmelia.fakeimess.ui.dialog.listchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

import com.tormetix.model.local.ChatModel

import app.state.StateViewModel

import messages.ChatFlowUseCase

import app.result.Resource as DataResponse

/**
 * Exposes a list of chat models through the shared state stream.
 */
class PickMemberViewModel(private val chatListUseCase: ChatFlowUseCase) : StateViewModel<List<ChatModel>>() {

    override val loading: LiveData<Boolean> = state.map { it is DataResponse.Loading }
    /**
     * An empty list counts as empty only after a successful load, not during loading or after a
     * failure.
     */
    override val empty: LiveData<Boolean> = state.map {
        it is DataResponse.Success && it.data.isEmpty()
    }

    /**
     * With chatId -1 (adding members to a group): the personal (non-group, top-level) chats that can join it.
     * Otherwise (picking who sends or calls in chat chatId): the group's members, or the one-to-one chat itself.
     */
    fun fetchData(chatId: Long) {
        state.value = DataResponse.Loading()
        viewModelScope.launch {
            val chats = if (chatId == -1L) {
                val result = chatListUseCase.repository.getPersonalChats().first()
                if (result is DataResponse.Success) result.data else emptyList()
            } else {
                val result = chatListUseCase.repository.getChat(chatId).first()
                val chat = if (result is DataResponse.Success) result.data else null
                if (chat == null) emptyList() else if (chat.groupChat) chat.members.toList() else listOf(chat)
            }
            chats.forEach { it.selected = false }
            state.value = DataResponse.DataSuccess(chats)
        }
    }
}
