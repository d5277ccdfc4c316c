package com.jalmelia.fakeimess.ui.screen.message.home.page.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.ChatModel
import app.state.StateViewModel
import messages.ChatFlowUseCase
import kotlinx.coroutines.launch
import me.Resource

class FriendListViewModel(app: PrankApp, private val chatListUseCase: ChatFlowUseCase) :
    StateViewModel<List<ChatModel>>() {
    private val chats = mutableListOf<ChatModel>()

    private val loading: LiveData<Boolean> = state.map { it.status == 2 }
    override fun getLoading() = loading
    private val empty: LiveData<Boolean> = state.map { it is Resource.Success && it.data.isEmpty() }
    override fun getEmpty() = empty
    private val countState = MutableLiveData<Resource<Int>>(Resource.Idle())
    /**
     * Counts items only on success; loading, idle or failed states report 0.
     */
    private val count: LiveData<Int> = state.map { (it as? Resource.Success)?.data?.size ?: 0 }

    fun loadChats() {
        // Status 2 means a load is already running
        if (state.value!!.status != 2) {
            state.value = Resource.Loading()

            viewModelScope.launch {
                // chats is refilled from scratch on each load, and a copy is published so
                // observers never see later changes to it.
                chats.clear()
                chats.addAll(chatListUseCase.getChatList())
                state.value = Resource.Success(chats.toList())
            }
        }
    }
}
