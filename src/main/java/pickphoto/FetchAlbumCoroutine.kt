/*
 * Loads the album list from the photo repository, passing the current selection, and publishes it
 * to albumResult as a LoadAlbum model.
 */
package pickphoto

import app.result.Resource
import com.applovin.exoplayer2.e.ResultStates
import com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel
import app.model.PickModelDataType
import app.model.PickPhotoModel

internal suspend fun PickPhotoViewModel.fetchAlbumCoroutine(album: PickPhotoModel) {
    photoUseCase.repository.getAlbums(selectedPhotos).collect {
        if (it is Resource.Success) {
            // The title comes from the album argument rather than the result, and the last flag is
            // false, unlike the detail-album loads.
            albumResult.value = Resource.Success(
                PickPhotoModel(
                    PickModelDataType.LoadAlbum,
                    album.title,
                    it.body,
                    isMultiSelect,
                    this.isVideoAllowed,
                    false
                )
            )
        } else {
            // Any non-success emission becomes a failure on albumResult.
            ResultStates.postFailed(null, albumResult)
        }
    }
}
