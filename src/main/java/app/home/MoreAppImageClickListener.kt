package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a "more apps" row's icon: same as its install button. */
class MoreAppImageClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: HomeAdapter,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // This uses the same bounds check as the install button, so an index past the list's end
        // does nothing.
        if (index !in adapter.items.indices) return
        MoreAppClickListener.openApp(holder.itemView.context, adapter.items[index])
    }
}
