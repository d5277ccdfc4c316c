package app.home

import android.view.View

/** A tap on one of the four home tiles: reports the tile's adapter position. */
class HomeItemClickListener(
    private val adapter: HomeAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is fixed when the view is bound. With no itemListener set, the tap is
        // ignored.
        adapter.itemListener?.onItemClick(position)
    }
}
