/*
 * Queries the media store for images, or for videos when showVideo is true, limited to a fixed set
 * of MIME types. It emits the results as Success, or CallEnded(null) when nothing matches.
 * getWhereClause and getMimeTypeArgument must list the same types in the same order, since each
 * placeholder takes one argument.
 */
package app.repository.media

import android.provider.MediaStore
import app.repository.source.MediaStoreSource
import kotlinx.coroutines.flow.FlowCollector
import app.result.Resource
import app.model.AlbumModel

suspend fun FlowCollector<Resource<ArrayList<AlbumModel>>>.fetchAllImages(
    repository: PhotoRepositoryImpl,
    showVideo : Boolean
) {
    val imageList =  repository.mediaStore.query(
        showVideo,
        MediaStoreSource.getUri(showVideo),
        getWhereClause(showVideo),
        getMimeTypeArgument(showVideo)
    )
    if (imageList.isNotEmpty()) {
        emit(Resource.Success(imageList))
    } else {
        emit(Resource.CallEnded(null))
    }
}
/**
 * 依MIME類型組出查詢條件
* */
private fun getWhereClause(showVideo: Boolean): String {
    val types = if(showVideo){
       arrayOf("video/mp4" ,"video/ogg",
           "video/3gpp", "video/3gpp2", "video/x-msvideo", "video/quicktime")
    }else{
        arrayOf("image/png" , "image/jpg", "image/jpeg", "image/bmp", "image/gif")
    }
    // Builds one "=?" per type, joined by OR. For the five image types this gives "(mime_type =?
    // OR mime_type =? OR mime_type =? OR mime_type =? OR mime_type =? )".
    var whereClause = "("
    for (i in types.indices) {
        whereClause += if (i < types.size - 1) {
            MediaStore.Images.Media.MIME_TYPE + " =? OR "
        } else {
            MediaStore.Images.Media.MIME_TYPE + " =? )"
        }
    }
    return whereClause
}
/**
 * Returns the values bound to the placeholders of getWhereClause, one per "=?".
 */
private fun getMimeTypeArgument(showVideo: Boolean): Array<String>{
    return if(showVideo){
        arrayOf("video/mp4" ,"video/ogg",
            "video/3gpp", "video/3gpp2", "video/x-msvideo", "video/quicktime")
    }else{
        arrayOf("image/png" , "image/jpg", "image/jpeg", "image/bmp", "image/gif")
    }
}
