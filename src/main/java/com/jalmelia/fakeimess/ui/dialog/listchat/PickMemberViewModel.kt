package com.jalmelia.fakeimess.ui.dialog.listchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.tormetix.model.local.ChatModel

import app.state.StateViewModel

import messages.ChatFlowUseCase

import resource.DataResponse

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
        it is DataResponse.DataSuccess && it.data.isEmpty()
    }
}
