/*
 * Toggles a photo's selection order on the default dispatcher, then republishes picker state to
 * albumResult as a LoadDetailAlbum model. When maxSize is Long.MAX_VALUE, the selected list itself
 * is shown under the all-photos title; otherwise photos are requeried from the repository with
 * that limit and the selection.
 */
package pickphoto

import app.result.Resource
import com.applovin.exoplayer2.e.ResultStates
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.dialog.photo.PickPhotoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.AlbumModel
import app.model.PickModelDataType
import app.model.PickPhotoModel

internal suspend fun PickPhotoViewModel.selectPhotoCoroutine(photo: AlbumModel) {
    withContext(Dispatchers.Default) {
        // selectItemCoroutine mutates selectedPhotos in place, so both branches below see the
        // updated order values.
        selectItemCoroutine(selectedPhotos, photo)
    }
    if (maxSize == Long.MAX_VALUE) {
        albumResult.value = Resource.Success(
            PickPhotoModel(
                PickModelDataType.LoadDetailAlbum,
                app.getString(R.string.all_photos),
                selectedPhotos,
                isMultiSelect,
                isVideoAllowed,
                true
            )
        )
    } else {
        photoUseCase.repository.getAlbumPhotos(maxSize, selectedPhotos).collect {
            if (it is Resource.Success) {
                // The title is taken from the first returned photo, or the unknown string when
                // that title is null.
                val albumTitle = it.body[0].title ?: app.getString(R.string.unknown)
                albumResult.value = Resource.Success(
                    PickPhotoModel(
                        PickModelDataType.LoadDetailAlbum,
                        albumTitle,
                        it.body,
                        isMultiSelect,
                        isVideoAllowed,
                        true
                    )
                )
            } else {
                ResultStates.postFailed(null, albumResult)
            }
        }
    }
}
