package app.media

import android.view.View
import app.model.PickModelDataType

/**
 * A tap on a photo row: remembers the row (so its selection mark is redrawn) and reports the photo.
 */
class PhotoClickListener(private val position: Int, private val adapter: PhotoAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = adapter.data ?: return
        // This is set before reporting, so the update that follows can find the row to redraw.
        adapter.pendingPosition = position
        adapter.listener.onPhotoClick(PickModelDataType.LoadDetailAlbum, model.items[position])
    }
}
