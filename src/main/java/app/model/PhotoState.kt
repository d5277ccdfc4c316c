package app.model

/**
 * The "my photos" screen state: the photo list, whether the user is selecting, and which row
 * changed (-1 = none / all, see canSelect).
 */
class PhotoState {
    @JvmField
    val photos = ArrayList<AlbumModel>()
    /** Select (edit) mode is on. */
    @JvmField
    var selecting = false
    /** The whole list must be redrawn. */
    @JvmField
    var canSelect = false
    /** The row that changed, -1 for none. */
    @JvmField
    var position = -1
    /**
     * Loading starts as true, so the empty state is not shown before the first load finishes.
     */
    var isLoading = true
    var isEmpty = false

    /**
     * albums, items and state all return the one photos list, not copies.
     */
    val albums: ArrayList<AlbumModel> get() = photos
    @JvmField
    val items: ArrayList<AlbumModel> = photos
    val state: ArrayList<AlbumModel> get() = photos

    /**
     * editing and selectMode alias selecting, refreshAll aliases canSelect, and changedIndex and
     * selectedIndex alias position.
     */
    var editing: Boolean
        get() = selecting
        set(value) { selecting = value }
    var selectMode: Boolean
        get() = selecting
        set(value) { selecting = value }
    var refreshAll: Boolean
        get() = canSelect
        set(value) { canSelect = value }
    var changedIndex: Int
        get() = position
        set(value) { position = value }
    var selectedIndex: Int
        get() = position
        set(value) { position = value }

    fun isNotEmpty(): Boolean = photos.isNotEmpty()
}
