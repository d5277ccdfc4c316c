package com.jalmelia.fakeimess

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The device's media store (not part of the app): one images table, files under external storage,
 * and the delete-request call answered with a pending intent, as Android 11+ does.
 */
class DeviceMediaStore : ContentProvider() {
    /**
     * An in-memory SQLite database holds the rows; it is gone when the provider is, so each test
     * starts with an empty table.
     */
    private val db by lazy {
        SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE images(_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER, relative_path TEXT, _data TEXT, bucket_id INTEGER, bucket_display_name TEXT)")
        }
    }
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * A URI ending in a numeric id narrows to that row: ".../media/7" with "x = ?" gives "_id = 7
     * AND (x = ?)". A collection URI ends in "media", so the selection passes through unchanged.
     */
    private fun where(uri: Uri, sel: String?) = uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" + (sel?.let { s -> " AND ($s)" } ?: "") } ?: sel
    override fun query(uri: Uri, projection: Array<String>?, sel: String?, args: Array<String>?, order: String?): Cursor =
        db.query("images", projection, where(uri, sel), args.takeIf { sel != null }, null, null, order)
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        // Rows without a relative path go under "Pictures".
        val dir = v.getAsString("relative_path") ?: "Pictures"
        // The file path is derived here and never taken from the caller; File collapses the
        // doubled slash that a path ending in "/" produces.
        v.put("_data", File(Environment.getExternalStorageDirectory(), dir + "/" + v.getAsString("_display_name")).absolutePath)
        v.put("bucket_id", dir.hashCode())
        // File drops a trailing slash, so "Pictures/Fun-Prank-Wa/" gives "Fun-Prank-Wa".
        v.put("bucket_display_name", File(dir).name)
        return ContentUris.withAppendedId(uri, db.insert("images", null, v))
    }
    override fun update(uri: Uri, values: ContentValues?, sel: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, sel: String?, args: Array<String>?): Int = db.delete("images", where(uri, sel), args)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Writers open the row's file before it exists; insert only records the path, so its
        // folder is created here.
        val file = File(query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) })
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        // Whatever the method, the answer is a delete-request pending intent; the test approves it
        // by sending the activity a result.
        putParcelable("result", PendingIntent.getActivity(context, 0, Intent("delete-request"), PendingIntent.FLAG_IMMUTABLE))
    }

    companion object {
        /** Registers the store and grants the app the media permissions. */
        fun install() {
            // Registered under the media store authority, so the app's MediaStore URIs reach this
            // provider.
            Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
            shadowOf(AppTestSupport.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        /**
         * The cropper as a fresh process has it: the device's GPU texture limit, which it asks EGL for
         * (no EGL under Robolectric), and no FileProvider roots cached from another test's data folder.
         */
        fun prepareCropper() {
            // Both are static fields, so without this reset their values carry over between tests
            // that run in the same process.
            Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
            (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }

        /** Puts a PNG into the media store as the gallery app would. */
        fun putPhoto(name: String, color: Int, width: Int = 200): Uri {
            val resolver = AppTestSupport.app.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // DATE_ADDED is in seconds.
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            })!!
            // The path is read back because insert derives it.
            val file = File(resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
            file.parentFile!!.mkdirs()
            file.outputStream().use { Bitmap.createBitmap(width, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The store serves the file's bytes (Robolectric's resolver stream, no file descriptors).
            shadowOf(resolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return uri
        }
    }
}
