package com.jalmelia.fakeimess.ui.screen.message.home.page.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.Message
import app.state.StateViewModel
import messages.MessageUseCase
import me.Resource

class CallListViewModel(app: PrankApp, private val messageUseCase: MessageUseCase) :
    StateViewModel<List<Message>>() {
    private val messages = mutableListOf<Message>()

    /**
     * Status 2 marks a load in progress, the same value FriendListViewModel checks before starting
     * a load.
     */
    private val loading: LiveData<Boolean> = state.map { it.status == 2 }
    override fun getLoading() = loading
    /**
     * Empty is true only after a successful load that returned no items, never while loading or
     * idle.
     */
    private val empty: LiveData<Boolean> = state.map { it is Resource.Success && it.data.isEmpty() }
    override fun getEmpty() = empty
    private val countState = MutableLiveData<Resource<Int>>(Resource.Idle())
}
