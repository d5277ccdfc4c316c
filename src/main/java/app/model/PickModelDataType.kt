package app.model

/**
 * What a PickPhotoModel holds: the album list (ordinal 0, album rows) or the items of one album.
 */
enum class PickModelDataType {
    /**
     * LoadAlbum must stay first, because ordinal 0 marks album rows.
     */
    LoadAlbum,
    LoadDetailAlbum
}
