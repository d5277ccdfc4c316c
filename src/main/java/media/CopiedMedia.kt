package media

import java.io.File

/**
 * A media file copied into the cache: its file and width/height ratio (-1 when it was already in
 * the cache and not measured).
 */
data class CopiedMedia(val file: File?, val ratio: Float)
