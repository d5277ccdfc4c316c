package app.media

import android.view.View
import app.model.PickModelDataType

/**
 * A tap on an album row: opens that album (the row's position is fixed at bind time).
 */
class AlbumClickListener(private val position: Int, private val adapter: PhotoAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        // Before any data arrives, the tap is ignored. The position must lie within items.
        val model = adapter.data ?: return
        adapter.listener.onPhotoClick(PickModelDataType.LoadAlbum, model.items[position])
    }
}
