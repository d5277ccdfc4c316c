package app.model

import android.content.Context

/**
 * One screenful of the photo picker: albums (LoadAlbum) or the photos of one album
 * (LoadDetailAlbum). isUpdate marks a selection change of the list already shown.
 */
class PickPhotoModel(
    @JvmField val dataType: PickModelDataType,
    val title: String,
    items: List<AlbumModel>,
    @JvmField val enabled: Boolean,
    val isVideoAllowed: Boolean,
    val isUpdate: Boolean
) {
    /**
     * albums, items and models are all the same list.
     */
    @JvmField
    val albums: List<AlbumModel> = items

    val type: PickModelDataType get() = dataType
    val items: List<AlbumModel> get() = albums
    val models: List<AlbumModel> get() = albums

    /** Multi-select shows the selection order on each photo. */
    val showCount: Boolean get() = enabled && dataType == PickModelDataType.LoadDetailAlbum
    val isMultiSelect: Boolean get() = enabled

    /** At least one photo is selected in multi-select mode. */
    val hasSelection: Boolean get() = enabled && albums.any { it.count > 0 }
    /**
     * Select-all needs multi-select, a single album's photos, and at least one photo.
     */
    val showSelectAll: Boolean get() = enabled && dataType == PickModelDataType.LoadDetailAlbum && albums.isNotEmpty()
    val visibleButtonDone: Boolean get() = hasSelection
    /**
     * An empty list offers a retry.
     */
    val visibleRetry: Boolean get() = albums.isEmpty()
    val titleText: String get() = title
    /**
     * For example, three selected photos give "3", and no selection gives "".
     */
    val subTitleText: String
        get() = if (hasSelection) albums.count { it.count > 0 }.toString() else ""

    /** The rows to show; videos are left out unless they are allowed. */
    fun handleData(context: Context, includeAll: Boolean): PickPhotoModel {
        // When all rows are included or videos are allowed, this same instance is returned
        // unchanged.
        if (includeAll || isVideoAllowed) return this
        // Otherwise a new model is built without videos, with every other field kept.
        return PickPhotoModel(dataType, title, albums.filter { !it.isVideo }, enabled, isVideoAllowed, isUpdate)
    }
}
