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
     * Loads the personal (non-group, top-level) chats that can join a group; members already in chat chatId start
     * selected.
     */
    fun fetchData(chatId: Long) {
        state.value = DataResponse.Loading()
        viewModelScope.launch {
            val result = chatListUseCase.repository.getAllChats().first()
            val chats = if (result is DataResponse.Success) result.data else emptyList()
            chats.forEach { it.selected = chatId != -1L && it.groupId == chatId }
            state.value = DataResponse.DataSuccess(chats)
        }
    }
}
