/*
 * Resolves a file-system path for a content URI by querying the content resolver for the
 * MediaStore DATA column and reading the first row. A null URI, an empty result or any exception
 * gives null. Any cursor that was opened is closed in the finally block.
 */
package app.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

object MediaPathResolver {
  fun getFilePathFromUri(
    context: Context,
    uri: Uri?,
    selection: String?,
    selectionArgs: Array<String>?
  ): String? {
    val columns = arrayOf(MediaStore.MediaColumns.DATA)
    var cursor: Cursor? = null
    return try {
      // Query the content resolver for the file path
      cursor = context.contentResolver.query(
        uri!!,
        columns,
        selection,
        selectionArgs,
        null
      )
      if (cursor != null && cursor.moveToFirst()) {
        // A missing DATA column throws here, and the catch turns that into null.
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        cursor.getString(columnIndex)
      } else {
        null
      }
    } catch (e: Exception) {
      null
    } finally {
      cursor?.close()
    }
  }
}
