package sticker

/**
 * A sticker bundled in the app's assets; path is relative to the assets root, e.g.
 * "emojitation/smile.png".
 */
data class AssetSticker(val path: String) {
    /** The name the sticker picker's listeners read the path under. */
    @JvmField
    val source: String = path
}
