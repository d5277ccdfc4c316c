/*
 * Runs the repository's insertBlackList flow for the splash screen and copies every emitted
 * Resource into the shared state LiveData, which the fragment observes. Loading is exposed as a
 * derived LiveData, and a version string is built from resources.
 */
package com.jalmelia.fakeimess.ui.screen.launcher.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.result.Resource
import messages.ChatFlowUseCase
import app.state.StateViewModel

class PrankSplashViewModel(
    app: PrankApp,
    val chatListUseCase: ChatFlowUseCase,

    ) : StateViewModel<Boolean>() {
    override val loading: LiveData<Boolean> = state.map {
        it is Resource.Loading
    }
    override val empty: LiveData<Boolean> = state.map {
        it is Resource.Loading
    }

    /**
     * Each emitted value replaces the state value, and the splash screen reacts to it.
     */
    inner class ModelCollector : FlowCollector<Resource<Boolean>> {
        override suspend fun emit(value: Resource<Boolean>) {
            state.value = value

        }
    }

    fun insertBlackList() {
        // The state is marked Loading before the flow starts, so the loading LiveData turns true
        // right away.
        val currentState = state.value!!
        if (currentState.status != 2) {
            // Update the LiveData to loading state
            state.value = Resource.Loading()
            viewModelScope.launch {
                chatListUseCase.repository.insertBlackList().collect(ModelCollector())
            }
        }
    }

    /**
     * The version resource is formatted with the fixed text "1.0.1".
     */
    val versionText = MutableLiveData(
        app.getString(
            R.string.version,
            "1.0.1"
        )
    )

}
