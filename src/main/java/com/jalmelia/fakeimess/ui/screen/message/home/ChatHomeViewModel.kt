package com.jalmelia.fakeimess.ui.screen.message.home

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.applovin.exoplayer2.e.c.f_2
import com.applovin.exoplayer2.g1_2
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.launch
import app.bot.model.MessageList
import resource.Resource
import messages.ChatPreferenceUseCase
import app.state.StateViewModel

class ChatHomeViewModel(
    private val app: PrankApp,
    private val photoUseCase: ChatPreferenceUseCase
) : StateViewModel<MessageList>() {
    val resultState = MutableLiveData<Resource<String>>(Resource.Idle())
    val hasPhoto: LiveData<Boolean> = Transformations.map(state, f_2(7))
    val isEnabled: LiveData<Boolean> = Transformations.map(state, g1_2(8))

    /**
     * Loading state here is backed by hasPhoto.
     */
    override fun isLoading(): LiveData<Boolean> {
        return hasPhoto
    }

    /**
     * Emptiness here is backed by isEnabled.
     */
    override fun isEmpty(): LiveData<Boolean> {
        return isEnabled
    }

    /**
     * Called on the main thread, so the Loading check and the set below cannot interleave with
     * another capture.
     */
    fun onCaptureFinished(bitmap: Bitmap) {
        // Ignore new captures while one is still being processed
        if (resultState.value is Resource.Loading) return
        resultState.value = Resource.Loading()
        viewModelScope.launch {
            val path = photoUseCase.saveBitmap(bitmap)
            // A null path from saveBitmap is reported as CallEnded, which the screen shows as a
            // capture error.
            resultState.value = if (path != null) Resource.Success(path) else Resource.CallEnded()
        }
    }
}
