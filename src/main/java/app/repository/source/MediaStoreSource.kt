/*
 * Turns media-store rows into AlbumModel items. query runs one content-resolver query over a
 * collection, usually from getUri, with a caller-given selection, and maps every row in cursor
 * order. getUri picks the external images or videos collection: from Android Q on it uses the
 * VOLUME_EXTERNAL content uri, before that the legacy EXTERNAL_CONTENT_URI. Each item's name holds
 * the bucket display name and albumId the bucket id. count and selected keep their defaults, so
 * every returned photo starts unselected.
 */
package app.repository.source

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.model.AlbumModel
import com.jalmelia.fakeimess.app.PrankApp
import java.io.File

/**
 * Reads photo / video rows of the device media store as AlbumModel items, newest first.
 */
class MediaStoreSource(private val app: PrankApp) {

    /**
     * Runs one media-store query; each row becomes an AlbumModel with its content uri, file,
     * bucket (album) id and name, and for videos the duration. A failed query gives an empty list.
     */
    fun query(
        isVideo: Boolean,
        collection: Uri,
        whereClause: String?,
        whereArgs: Array<String>?
    ): ArrayList<AlbumModel> {
        val result = ArrayList<AlbumModel>()
        // Kept mutable so the duration column can be appended for video queries only.
        val projection = mutableListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        )
        if (isVideo) projection.add(MediaStore.Video.VideoColumns.DURATION)
        // A thrown exception, such as a SecurityException without read permission, and a null
        // cursor both end in an empty list.
        val cursor = try {
            app.contentResolver.query(
                collection,
                projection.toTypedArray(),
                whereClause,
                whereArgs,
                MediaStore.MediaColumns.DATE_ADDED + " DESC"
            )
        } catch (e: Exception) {
            null
        } ?: return result
        // use closes the cursor even if mapping a row throws.
        cursor.use {
            // These lookups sit outside the try, so a missing projected column throws
            // IllegalArgumentException to the caller.
            val idColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val bucketIdColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)
            val bucketNameColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            // -1 means no duration: always for images, and for videos when the column is absent,
            // so duration falls back to 0.
            val durationColumn = if (isVideo) it.getColumnIndex(MediaStore.Video.VideoColumns.DURATION) else -1
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // DATA may be null, in which case file stays null.
                val path = it.getString(dataColumn)
                result.add(
                    AlbumModel(
                        id = id,
                        uri = ContentUris.withAppendedId(collection, id),
                        name = it.getString(bucketNameColumn),
                        file = path?.let { p -> File(p) },
                        isVideo = isVideo,
                        duration = if (durationColumn >= 0) it.getLong(durationColumn) else 0L,
                        albumId = it.getLong(bucketIdColumn)
                    )
                )
            }
        }
        // The list keeps the cursor order, newest DATE_ADDED first.
        return result
    }

    companion object {
        /** The external images or videos collection. */
        @JvmStatic
        fun getUri(isVideo: Boolean): Uri {
            return if (isVideo) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
        }
    }
}
