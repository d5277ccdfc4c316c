/*
 * Finds images stored under Pictures/subFolder and emits them as Success, or CallEnded(null) when
 * none match.
 */
package app.repository.media

import app.repository.source.MediaStoreSource
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource
import app.model.AlbumModel

suspend fun FlowCollector<Resource<ArrayList<AlbumModel>>>.fetchMyPhotoList(
    repository: PhotoRepositoryImpl,
    subFolder: String
) {
    // Wildcards on both sides let LIKE match anywhere in the path. For example, subFolder "X"
    // gives "%Pictures/X%".
    val search = "%" + Environment.DIRECTORY_PICTURES + File.separator + subFolder + "%"
    // On API 29 and up the pattern is matched against RELATIVE_PATH. Older versions match it
    // against the absolute file path in DATA.
    val photoList = repository.mediaStore.query(
        isVideo = false,
        collection = MediaStoreSource.getUri(false),
        whereClause = if (Build.VERSION.SDK_INT >= 29) MediaStore.Images.Media.RELATIVE_PATH + " LIKE ? " else MediaStore.Images.Media.DATA + " LIKE ? ",
        whereArgs = arrayOf(search)
    )
    if (photoList.isNotEmpty()) {
        emit(Resource.Success(photoList))
    } else {
        emit(Resource.CallEnded(null))
    }
}
