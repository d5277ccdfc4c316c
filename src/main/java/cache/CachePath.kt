package cache

import android.content.Context
import java.io.File

/**
 * The app's folder for copied media (photos and video frames sent in chats), inside the cache
 * directory. One shared instance.
 */
class CachePath private constructor() {

    fun getCacheFolder(context: Context): File {
        val folder = File(context.cacheDir, "media")
        // Created on first use. The path is returned whether or not creation succeeded.
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    companion object {
        private val instance = CachePath()

        @JvmStatic
        fun getInstance(): CachePath = instance
    }
}
