package app.util

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import com.jalmelia.fakeimess.app.PrankApp
import java.io.File
import app.model.AlbumModel

object MediaFileHelper {
    /**
     * Deletes the given media entries and their files and returns the entries that could not be deleted.
     *
     * @param context Context used to access the content resolver
     * @param localPhotoModels Entries to delete
     * @return Entries that could not be deleted on Android Q and later
     */
    fun deleteLocalPhotos(
      context: Context,
      localPhotoModels: List<AlbumModel>
    ): ArrayList<AlbumModel> {
        val undeletedLocalPhotoModels = ArrayList<AlbumModel>()
        for (photoModel in localPhotoModels) {
            try {
                //Attempt to delete the entry from the media store
                val deletedRow = context.contentResolver.delete(photoModel.uri!!, null, null)
                // The file is only deleted after its media store row is removed, so a failed row
                // delete leaves the file in place.
                if (deletedRow > 0) {
                    //Entry deleted, delete the file and notify observers of the media store
                    val file = photoModel.file!!
                    file.delete()
                    context.contentResolver.notifyChange(Uri.parse("content://media"), null)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //Entry not deleted on Android Q or later
                    undeletedLocalPhotoModels.add(photoModel)
                }
            } catch (e: SecurityException) {
                // Security failures are rethrown so the caller can handle a permission request;
                // they are not swallowed with other failures.
                throw e
            } catch (e: NullPointerException) {
                // This can catch any  possible null pointers
            }
        }
        return undeletedLocalPhotoModels
    }

    fun scanMediaFiles(
      context: PrankApp,
      files: List<File>,
      listener: () -> Unit
    ) {
        // The mime type array is built in the same order as the path array, so each index refers
        // to the same file; unknown extensions give null.
        val mimeTypes = files.map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
              it.extension
            )
        }.toTypedArray()
        val paths = files.map { it.absolutePath }.toTypedArray()
        MediaScannerConnection.scanFile(context, paths, mimeTypes, { _, _ -> listener() })
    }
}
