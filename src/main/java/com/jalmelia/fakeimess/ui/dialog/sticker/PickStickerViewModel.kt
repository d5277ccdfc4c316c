package com.jalmelia.fakeimess.ui.dialog.sticker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import sticker.AssetSticker
import messages.ChatPreferenceUseCase
import app.state.StateViewModel

class PickStickerViewModel(
    private val photoUseCase: ChatPreferenceUseCase
) : StateViewModel<List<AssetSticker>>() {

    /**
     * Both flags are true only while the state is null; an empty list counts as neither loading
     * nor empty.
     */
    val stickersLoading = state.map { it == null }
    val stickersEmpty = state.map { it == null }

    val selectedSticker = MutableLiveData(false)

    override fun getLoading(): LiveData<Boolean> {
        return stickersLoading
    }

    override fun getEmpty(): LiveData<Boolean> {
        return stickersEmpty
    }
}
