/*
 * Turns the string-list state inherited from StateViewModel into boolean LiveData flags for a
 * reaction bar, a reaction picker, a loading view and an empty view.
 */
package com.jalmelia.fakeimess.ui.dialog.quickreaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.jalmelia.fakeimess.app.PrankApp
import messages.ChatModule
import app.state.StateViewModel
import app.result.Resource

class QuickReactionViewModel(app: PrankApp, emojiUseCase: ChatModule) :
    StateViewModel<List<String>>() {

    /**
     * Both visibility flags are true only for a Success whose body is non-empty; Loading, any
     * other state or a null body gives false.
     */
    val reactionBarVisible =
        state.map { state -> (state as? Resource.Success)?.body?.isNotEmpty() == true }

    val reactionPickerVisible =
        state.map { state -> (state as? Resource.Success)?.body?.isNotEmpty() == true }

    /**
     * True while the reactions are being loaded.
     */
    override val loading: LiveData<Boolean> get() {
        return state.map { it is Resource.Loading }
    }

    override val empty: LiveData<Boolean> get() {
        // Only a Success with an empty list counts as empty.
        return state.map { state -> (state as? Resource.Success)?.body?.isEmpty() == true }
    }
}
