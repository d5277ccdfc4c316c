/*
 * Saves a captured bitmap through the use case and reports the outcome on resultState: Loading
 * while saving, then Success with the path or CallEnded when no path comes back. The loading and
 * empty flags come from the base class's state.
 */
package com.jalmelia.fakeimess.ui.screen.message.home

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.launch
import app.bot.model.MessageList
import app.result.Resource
import messages.ChatPreferenceUseCase
import app.state.StateViewModel

class ChatHomeViewModel(
    val app: PrankApp,
    val photoUseCase: ChatPreferenceUseCase
) : StateViewModel<MessageList>() {
    val resultState = MutableLiveData<Resource<String>>(Resource.Idle())
    /**
     * Each flag is true only while the base state is in that exact phase, and together they back
     * the loading and empty overrides.
     */
    val hasPhoto: LiveData<Boolean> = state.map { it is Resource.Loading<*> }
    val isEnabled: LiveData<Boolean> = state.map { it is Resource.CallEnded<*> }

    override val loading: LiveData<Boolean> get() {
        return hasPhoto
    }

    override val empty: LiveData<Boolean> get() {
        return isEnabled
    }

    fun onCaptureFinished(bitmap: Bitmap) {
        // Ignore new captures while one is still being processed
        if (resultState.value is Resource.Loading) return
        resultState.value = Resource.Loading()
        viewModelScope.launch {
            val path = photoUseCase.saveBitmap(bitmap)
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed. A
            // null path becomes CallEnded, which the screen shows as a capture error toast.
            resultState.value = if (path != null) Resource.Success(path) else Resource.CallEnded()
        }
    }
}
