package com.jalmelia.fakeimess.ui.dialog.quickreaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.jalmelia.fakeimess.app.PrankApp
import messages.ChatModule
import app.state.StateViewModel

class QuickReactionViewModel(app: PrankApp, emojiUseCase: ChatModule) :
    StateViewModel<List<String>>() {

    /**
     * True only when the state holds a non-empty list; a null or empty list both give false.
     */
    val reactionBarVisible =
        state.map { state -> state?.isNotEmpty() == true }

    val reactionPickerVisible =
        state.map { state -> state?.isNotEmpty() == true }

    /**
     * Loading reports the same flag as the reaction bar, so it is true only once reactions exist.
     */
    override fun getLoading(): LiveData<Boolean> {
        return reactionBarVisible
    }

    override fun getEmpty(): LiveData<Boolean> {
        return reactionPickerVisible
    }
}
