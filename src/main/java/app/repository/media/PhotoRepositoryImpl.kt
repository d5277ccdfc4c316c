/*
 * Supplies the app's media as Flows that run on the injected dispatcher. Listing photos, videos
 * and stickers is handed to top-level functions, which get this repository and, for photos and
 * stickers, a folder name. Album views are built in memory from lists of AlbumModel the caller
 * already holds. Deletion removes both the media-store row and the file. saveBitmap writes a PNG
 * into the shared Pictures/Fun-Prank-Wa location through MediaStore, then works out a file path
 * for the new row and emits it. The class keeps no mutable state between calls.
 */
package app.repository.media

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.chat.PrankDataSource
import app.repository.source.MediaStoreSource
import app.result.Resource
import com.jalmelia.fakeimess.app.PrankApp
import app.model.AlbumModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util.MediaPathResolver.getFilePathFromUri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoRepositoryImpl(
    app: PrankApp,
    val mediaStore: MediaStoreSource,
    private val dispatcher: CoroutineDispatcher
) : PrankDataSource {

    /**
     * The application object itself, exposed as a plain Context.
     */
    val context: Context = app

    override fun fetchPhotos() = flow { fetchMyPhotoList(this@PhotoRepositoryImpl, "Fun-Prank-Wa") }.flowOn(dispatcher)

    override fun getPhotos(isVideo: Boolean) = flow { fetchAllImages(this@PhotoRepositoryImpl, isVideo) }.flowOn(dispatcher)

    override fun getStickers() = flow { fetchAllStickers(this@PhotoRepositoryImpl, "emojitation") }.flowOn(dispatcher)
    /**
     * Elements that are not AlbumModel are dropped. A folderId of Long.MAX_VALUE selects every
     * photo; any other id keeps only photos with that albumId. For example, folderId 5 over
     * albumIds [5, 7, 5] yields two photos. Empty input or no match still emits Success with an
     * empty list.
     */
    override fun getAlbumPhotos(folderId: Long, photos: ArrayList<*>) = flow<Resource<List<AlbumModel>>> {
        val list = ArrayList<AlbumModel>()
        val stickers = photos.filterIsInstance<AlbumModel>()
        stickers.run {
            takeIf { isNotEmpty() }?.apply {
                when (folderId) {
                    Long.MAX_VALUE -> {
                        list.addAll(this)
                    }
                    else -> {
                        val folder = this.filter { it.albumId == folderId }
                        folder.takeIf { folder.isNotEmpty() }?.also { list.addAll(it) }
                    }
                }
            }
        }
        emit(Resource.Success(list.toList()))
    }.flowOn(dispatcher)
    /**
     * One entry per album (photos grouped by albumId, in first-seen order): the album's first
     * photo, with count set to the album's size.
     */
    override fun getAlbums(backgrounds: ArrayList<*>) = flow<Resource<List<AlbumModel>>> {
        // groupBy keeps albums in first-seen order, so photos[0] always exists. For example,
        // albumIds [3, 3, 8] give two entries with counts 2 and 1.
        val albums = backgrounds.filterIsInstance<AlbumModel>().groupBy { it.albumId }.map { (albumId, photos) ->
            val first = photos[0]
            AlbumModel(first.id, first.uri, first.name, first.file, first.isVideo, first.duration, photos.size, albumId)
        }
        emit(Resource.Success(albums))
    }
        .flowOn(dispatcher)


    /**
     * Deletes the photos from the media store (and their files) and emits the deleted photos.
     */
    override fun deletePhotos(app: PrankApp, contacts: List<AlbumModel>) = flow<Resource<List<AlbumModel>>> {
        // A null uri skips the resolver delete, and the file is deleted only if it exists. The
        // full input list is emitted whatever the delete calls returned.
        for (photo in contacts) {
            val uri = photo.uri
            if (uri != null) app.contentResolver.delete(uri, null, null)
            photo.file?.takeIf { it.exists() }?.delete()
        }
        emit(Resource.Success(contacts))
    }
        .flowOn(dispatcher)

    /**
     * Emits the resolved path of the saved image, or CallEnded(null) when the insert fails or no
     * path can be found. The bitmap is recycled after writing, so callers must not use it
     * afterwards.
     */
    override fun saveBitmap(app: PrankApp, bitmap: Bitmap) = flow<Resource<String>> {
        val relativeLocation = Environment.DIRECTORY_PICTURES
        val directoryName = "Fun-Prank-Wa"
        val creationTime = Date()
        val contentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
        val externalContentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // The name has one-second resolution, giving
        // "Prank-Im-<day>-<month>-<year>-<hour>-<minute>-<second>.png". Two saves in the same
        // second get the same name, which the pre-Q branch resolves with a suffix.
        val timeStamp = SimpleDateFormat(
            "dd-MM-yyyy-HH-mm-ss",
            Locale.US
        )
            .format(System.currentTimeMillis())
        val fileName = String.format(
            Locale.US,
            "Prank-Im-%s",
            timeStamp
        )
        val nameWithExtension = "$fileName.png"

        val valuesImage = ContentValues()
        valuesImage.put(MediaStore.Images.Media.DISPLAY_NAME, nameWithExtension)
        valuesImage.put(MediaStore.Images.ImageColumns.MIME_TYPE, contentType)
        // MediaStore date columns take seconds, so the milliseconds are divided by 1000.
        valuesImage.put(MediaStore.Images.Media.DATE_ADDED, creationTime.time / 1000)
        valuesImage.put(MediaStore.Images.Media.DATE_MODIFIED, creationTime.time / 1000)

        // From Android Q on, MediaStore places the file from RELATIVE_PATH
        // ("Pictures/Fun-Prank-Wa"). Before Q, the absolute path must go in DATA, and the
        // directory is created here first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            valuesImage.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                if (directoryName.isNotEmpty()) relativeLocation + File.separator + directoryName
                else relativeLocation
            )
        } else {
            // This is equivalent to "/storage/emulated/0/..."
            val imagesDir = Environment.getExternalStoragePublicDirectory(relativeLocation)
            var file = if (directoryName.isNotEmpty()) File(imagesDir, directoryName) else imagesDir

            // Make sure the path directory exists.
            if (!file.exists()) {
                // Make it, if it doesn't exist.
                file.mkdirs()
            }

            // Automatically append a suffix to the file name if there's already one with the same name
            file = File(file, nameWithExtension)
            // If "X.png" exists, the loop tries "X (1).png", "X (2).png" and so on until a name is
            // free. It stops at Int.MAX_VALUE even if that name is taken. The base name is cut at
            // the first dot and the extension taken after the last dot.
            if (File(file.absolutePath).exists()) {
                val tempFile = file
                var nameWithoutExtension = tempFile.name
                val length = nameWithoutExtension.indexOf(".")
                if (length != -1) nameWithoutExtension = nameWithoutExtension.substring(0, length)

                var suffix = 1
                while (true) {
                    val name = if (tempFile.isDirectory) "$nameWithoutExtension ($suffix)"
                    else "$nameWithoutExtension ($suffix)" + ".${tempFile.name.substringAfterLast('.', "")}"

                    file = File(tempFile.parent, name)
                    if (!file.exists() || suffix == Int.MAX_VALUE) break
                    suffix++
                }
            }
            valuesImage.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }

        val collection = app.contentResolver.insert(externalContentUri, valuesImage)
        if (collection != null) {
            // The row is written through the returned URI in "rw" mode, and use closes the stream
            // after compressing.
            app.contentResolver.openOutputStream(collection, "rw").use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            bitmap.recycle()

            // Resolve the file path of the inserted image
            var file: String? = null
            // A URI from a MediaStore insert has the content scheme and is not a document URI, so
            // it normally takes the content branch below. The document branches handle
            // provider-specific ids.
            if (DocumentsContract.isDocumentUri(app, collection)) {
                // ExternalStorageProvider
                if ("com.android.externalstorage.documents" == collection.authority) {
                    val docId = DocumentsContract.getDocumentId(collection)
                    // Document ids have the form "type:rest". Only a "primary" volume is mapped,
                    // to the external storage root plus the rest.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        file = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                } else if ("com.android.providers.downloads.documents" == collection.authority) {
                    val id = DocumentsContract.getDocumentId(collection)
                    // The downloads id must parse as a Long, or this throws NumberFormatException.
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                    file = getFilePathFromUri(app, contentUri, null, null)
                } else if ("com.android.providers.media.documents" == collection.authority) {
                    val docId = DocumentsContract.getDocumentId(collection)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    // An unrecognised type leaves contentUri null, and that null is passed on to
                    // the path lookup.
                    when (type) {
                        "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    // The query matches the row whose _id is the part of the document id after the
                    // colon.
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(
                        split[1]
                    )
                    file = getFilePathFromUri(app, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(collection.scheme, ignoreCase = true)) {
                file = getFilePathFromUri(app, collection, null, null)
            } else if ("file".equals(collection.scheme, ignoreCase = true)) {
                file = collection.path
            }

            // If no path resolves, CallEnded(null) is emitted even though the image has already
            // been written.
            file?.also { imagePath ->
                emit(Resource.Success(imagePath))
            } ?: emit(Resource.CallEnded(null))
        } else {
            emit(Resource.CallEnded(null))
        }
    }.flowOn(dispatcher)

}
