package com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto

import androidx.lifecycle.viewModelScope
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.launch
import app.model.AlbumModel
import app.result.Resource
import messages.ChatPreferenceUseCase
import photobase.BasePhotoViewModel

class DetailPhotoViewModel(
    app: PrankApp,
    mPhotoUseCase: ChatPreferenceUseCase,
) : BasePhotoViewModel(app, mPhotoUseCase) {

    /** The delete's result (the photo list resource of the base). */
    val deleteResult get() = photoListResource

    /** After the system confirmed deleting [photo]: the list is read again without it. */
    fun refreshItem(photo: AlbumModel) = fetchData()

    fun deleteCurrentPhoto(photoModel: AlbumModel) {
        // Same guard as the list screen: while Loading, further delete requests are dropped rather
        // than queued.
        if (photoListResource.value !is Resource.Loading<*>) {
            photoListResource.value = Resource.Loading()
            viewModelScope.launch {
                // Each emission from the delete flow replaces the resource, so the last emitted
                // value is what the screen keeps.
                photoUseCase.repository.deletePhotos(app, listOf(photoModel)).collect {
                    photoListResource.value = it
                }
            }
        }
    }

}
