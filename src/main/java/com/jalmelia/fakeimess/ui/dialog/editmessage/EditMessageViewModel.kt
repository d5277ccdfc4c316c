/*
 * Backs the message-edit dialog: one ChatListUiState resource in the base class's state feeds
 * every derived flag and text, and loading and saving are handed to top-level coroutine functions
 * that receive this view model. loadMessageState and saveMessage each launch their work in
 * viewModelScope, so it stops when the view model is cleared. The derived LiveData read only the
 * DataSuccess case, and uiState and detailResult give the dialog second names for chatListUiState
 * and state.
 */
package com.jalmelia.fakeimess.ui.dialog.editmessage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.google.gson.Gson
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.Message

import app.state.StateViewModel
import androidx.lifecycle.viewModelScope
import editmessage.fetchDetailMessageInfo
import editmessage.save
import kotlinx.coroutines.launch

import app.model.ChatListUiState

import messages.ChatFlowUseCase
import messages.MessageUseCase

import app.result.Resource as DataResponse

class EditMessageViewModel(val gson: Gson, val app: PrankApp, val chatListUseCase: ChatFlowUseCase, val messageUseCase: MessageUseCase) : StateViewModel<ChatListUiState>() {

    var chatListUiState: ChatListUiState? = null

    /**
     * Starts as Idle, so messageLoading reads false until something posts Loading to it.
     */
    val messageResult = MutableLiveData<DataResponse<Message>>(DataResponse.Idle())
    val pendingMessages = ArrayList<Message>()

    val messageLoading: LiveData<Boolean> = messageResult.map { it is DataResponse.Loading }
    override val loading: LiveData<Boolean> = state.map { it is DataResponse.Loading }

    /**
     * True only for a DataSuccess whose message is null; Loading, Idle or any other state gives
     * false rather than empty.
     */
    override val empty: LiveData<Boolean> = state.map { it is DataResponse.DataSuccess && it.data.message == null }

    /**
     * Like the maps below, this falls back to null, false or "" whenever state is not DataSuccess,
     * so bound views reset while loading.
     */
    val sentMessage: LiveData<Message?> = state.map { if (it is DataResponse.DataSuccess) it.data.message else null }
    val showSendingIndicator: LiveData<Boolean> = state.map { it is DataResponse.DataSuccess && it.data.showSendingIndicator }
    val showErrorMessage: LiveData<Boolean> = state.map { it is DataResponse.DataSuccess && it.data.showErrorMessage }
    val titleText: LiveData<String> = state.map { if (it is DataResponse.DataSuccess) it.data.textTitleView else "" }
    val hintText: LiveData<String> = state.map { if (it is DataResponse.DataSuccess) it.data.hintText else "" }
    val showKeyboard: LiveData<Boolean> = state.map { it is DataResponse.DataSuccess && it.data.showKeyboard }
    val showAttachButton: LiveData<Boolean> = state.map { it is DataResponse.DataSuccess && it.data.showAttachButton }
    val showEmojiButton: LiveData<Boolean> = state.map { it is DataResponse.DataSuccess && it.data.showEmojiButton }


    // The names the edit dialog and its coroutines use.
    var uiState: ChatListUiState?
        get() = chatListUiState
        set(value) { chatListUiState = value }
    /**
     * Returns the base class's state object itself, so a value posted here drives all the maps
     * above.
     */
    val detailResult: MutableLiveData<DataResponse<ChatListUiState>> get() = state

    /**
     * Reads the message's chat and its stored copy into the state.
     */
    fun loadMessageState(message: Message) {
        viewModelScope.launch { fetchDetailMessageInfo(this@EditMessageViewModel, message) }
    }

    /**
     * Stores the edited message; messageResult then carries it.
     */
    fun saveMessage() {
        viewModelScope.launch { save(this@EditMessageViewModel) }
    }
}
