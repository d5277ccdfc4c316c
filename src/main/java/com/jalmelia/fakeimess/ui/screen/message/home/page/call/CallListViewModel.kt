/*
 * Holds the call tab's message list as a Resource state inherited from StateViewModel, and derives
 * loading and empty flags from that state for observers.
 */
package com.jalmelia.fakeimess.ui.screen.message.home.page.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.Message
import app.state.StateViewModel
import messages.MessageUseCase
import app.result.Resource

class CallListViewModel(app: PrankApp, val messageUseCase: MessageUseCase) :
    StateViewModel<List<Message>>() {
    val messages = mutableListOf<Message>()

    /** The call-list result the call tab observes (the state holder under its caller's name). */
    val resourceState: MutableLiveData<Resource<List<Message>>> get() = state

    /**
     * Loading is true only while the status equals 2. Empty is true only for a Success with no
     * items, so an idle or loading state never counts as empty.
     */
    override val loading: LiveData<Boolean> = state.map { it.status == 2 }
    override val empty: LiveData<Boolean> = state.map { it is Resource.Success && it.data.isEmpty() }
    private val countState = MutableLiveData<Resource<Int>>(Resource.Idle())
}
