package app.model

import android.net.Uri
import java.io.File

/**
 * One media-store row (a photo or video) or one album (bucket) of them. For a photo, count is its
 * selection order (0 = not selected); for an album, count is the number of its items. An album of
 * id Long.MAX_VALUE stands for "all photos".
 */
class AlbumModel(
    @JvmField var id: Long = 0L,
    var uri: Uri? = null,
    @JvmField var name: String? = null,
    var file: File? = null,
    var isVideo: Boolean = false,
    var duration: Long = 0L,
    @JvmField var count: Int = 0,
    var albumId: Long = 0L,
    @JvmField var selected: Boolean = false
) {
    /** The album (bucket) name. */
    var title: String?
        get() = name
        set(value) { name = value }

    /** Selection order in the picker; 0 when not selected. */
    var order: Int
        get() = count
        set(value) { count = value }

    /**
     * selectedOrder, selectionNumber and order are all aliases of count, so they read and write
     * the same field.
     */
    var selectedOrder: Int
        get() = count
        set(value) { count = value }

    var selectionNumber: Int
        get() = count
        set(value) { count = value }

    /**
     * This is an alias of selected.
     */
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }

    /**
     * This is not a data class, so equality is identity even though toString lists every field.
     */
    override fun toString(): String {
        return "AlbumModel(id=$id, uri=$uri, name=$name, file=$file, isVideo=$isVideo, duration=$duration, count=$count, albumId=$albumId, selected=$selected)"
    }
}
