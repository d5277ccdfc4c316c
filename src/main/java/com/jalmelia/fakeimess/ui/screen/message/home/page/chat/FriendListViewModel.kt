/*
 * Loads the chat list from ChatFlowUseCase into a local cache, publishes copies of it through the
 * inherited Resource state, and deletes chats by position, reporting each outcome through
 * countState. deleteChat and getChats work on the cached list, so positions only mean something
 * after loadChats has filled it. count and empty are derived from the last published state, so a
 * delete changes them only after the next load.
 */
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
import app.result.Resource
import chat.friendlist.coroutines.toggleBlockForItem
import chat.friendlist.coroutines.toggleMuteForItem

class FriendListViewModel(app: PrankApp, val chatListUseCase: ChatFlowUseCase) :
    StateViewModel<List<ChatModel>>() {
    internal val chats = mutableListOf<ChatModel>()
    /** The chat list state the collectors post to. */
    val chatResult get() = state

    override val loading: LiveData<Boolean> = state.map { it.status == 2 }
    override val empty: LiveData<Boolean> = state.map { it is Resource.Success && it.data.isEmpty() }
    val countState = MutableLiveData<Resource<Int>>(Resource.Idle())
    /**
     * Gives the size of the last Success list, or 0 for any other state.
     */
    val count: LiveData<Int> = state.map { (it as? Resource.Success)?.data?.size ?: 0 }

    fun loadChats() {
        // Status 2 means a load is already running
        if (state.value!!.status != 2) {
            state.value = Resource.Loading()

            viewModelScope.launch {
                chats.clear()
                chats.addAll(chatListUseCase.getChatList())
                // Publishes a copy, so later removals that deleteChat makes on the cache do not
                // change the list observers already hold.
                state.value = Resource.Success(chats.toList())
            }
        }
    }

    fun getChats(): MutableList<ChatModel> = chats

    /** Saves the block flag already flipped on chats[position]. */
    suspend fun toggleBlock(position: Int) = toggleBlockForItem(position)

    /** Saves the mute flag already flipped on chats[position]. */
    suspend fun toggleMute(position: Int) = toggleMuteForItem(position)

    /** Deletes the chat at position; countState gets the position on success. */
    fun deleteChat(position: Int) {
        // An out-of-range position returns without launching anything.
        val chatModel = chats.getOrNull(position) ?: return
        viewModelScope.launch {
            // Every emission updates countState. A Success removes the chat from the cache and
            // posts the deleted position (for example 3), so the UI can drop that row. Any other
            // emission posts CallEnded.
            chatListUseCase.repository.deleteChat(chatModel).collect {
                if (it is Resource.Success) {
                    chats.remove(chatModel)
                    countState.value = Resource.Success(position)
                } else countState.value = Resource.CallEnded()
            }
        }
    }
}
