package app.ui.adapter

import android.view.View

/**
 * A tap on a photo of the my-photos grid ([position] is the adapter position, one past the photo's
 * index because of the header): in select mode it toggles the photo, otherwise it opens it.
 */
class PhotoItemClickListener(
    private val adapter: PhotoListAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Position 0 is the header, so position 3 maps to photo index 2.
        val index = position - 1
        // A position outside the list, e.g. after the list shrank, is ignored.
        if (index !in adapter.items.indices) return
        val item = adapter.items[index]
        if (adapter.showAds) {
            adapter.listener?.onItemAction(index, item)
        } else {
            adapter.listener?.onItemClick(item)
        }
    }
}
