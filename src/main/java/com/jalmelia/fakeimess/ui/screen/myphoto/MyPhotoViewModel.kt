/*
 * Provides the values the own-photos screen binds to and deletes the photos the user has selected.
 * hasPhotos and subtitle are derived from uiState, and title is derived from titleSource. A delete
 * first sets photoListResource to Loading. It then sets photoListResource to each value that the
 * repository's delete flow emits.
 */
package com.jalmelia.fakeimess.ui.screen.myphoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.launch
import app.result.Resource
import messages.ChatPreferenceUseCase
import photobase.BasePhotoViewModel

class MyPhotoViewModel(app: PrankApp, mPhotoUseCase: ChatPreferenceUseCase) :
    BasePhotoViewModel(app, mPhotoUseCase) {
    val hasPhotos: LiveData<Boolean> = uiState.map {
        it.isNotEmpty()
    }
    val title: LiveData<String> = titleSource.map {
        app.getString(it)
    }
    /**
     * The text never changes; uiState only decides when it is emitted again.
     */
    val subtitle: LiveData<String> = uiState.map {
        app.getString(R.string.select_one_photos)
    }


    /** The delete confirmation's delete button: deletes the selected photos. */
    fun handleConfirmation() = onDeleteClick()

    fun onDeleteClick() {
        // While a delete is still loading, another tap is ignored, so no second delete starts.
        if (photoListResource.value !is Resource.Loading<*>) {
            photoListResource.value = Resource.Loading()
            viewModelScope.launch {
                // Only photos marked selected are passed to the repository.
                val photoSelected = photoState.state.filter { it.selected }
                photoUseCase.repository.deletePhotos(app, photoSelected).collect {
                    photoListResource.value = it
                }
            }
        }
    }

}
