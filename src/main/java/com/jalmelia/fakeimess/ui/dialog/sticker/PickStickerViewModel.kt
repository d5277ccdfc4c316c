/*
 * Loads stickers from the repository flow into the inherited state and exposes loading and empty
 * flags for the picker dialog; the state stays unset until fetchAllSticker is called.
 */
package com.jalmelia.fakeimess.ui.dialog.sticker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import sticker.AssetSticker
import messages.ChatPreferenceUseCase
import app.state.StateViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import kotlinx.coroutines.launch

class PickStickerViewModel(
    val photoUseCase: ChatPreferenceUseCase
) : StateViewModel<List<AssetSticker>>() {

    /**
     * Both flags are true only while state holds null, so a Loading state or an empty Success
     * state leaves them false.
     */
    val stickersLoading = state.map { it == null }
    val stickersEmpty = state.map { it == null }

    val selectedSticker = MutableLiveData(false)

    override val loading: LiveData<Boolean> get() {
        return stickersLoading
    }

    override val empty: LiveData<Boolean> get() {
        return stickersEmpty
    }

    /**
     * Reads the bundled stickers (assets emojitation/) into the state.
     */
    fun fetchAllSticker() {
        // The collect runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
        // each emitted resource replaces the state, and the latest emission wins.
        viewModelScope.launch {
            photoUseCase.repository.getStickers().collect { resource ->
                state.value = resource as Resource<List<AssetSticker>>
            }
        }
    }
}
