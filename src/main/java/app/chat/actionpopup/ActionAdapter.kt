/*
 * Turns a list of ActionItem entries into list rows bound through ActionItemBinding. Rows are
 * reused through a holder kept in the root view's tag. A click on a row reports the row's position
 * to the listener. Icons are tinted with the primary text color or shown untinted, depending on
 * tintIcons.
 */
package app.chat.actionpopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ActionItemBinding
import app.ui.UiUtils
import actionmodel.ActionItem

class ActionAdapter(private val items: List<ActionItem>, private val tintIcons: Boolean, private val listener: OnActionSelectedListener) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup?): View {
        var actionHolder: ActionHolder

        // A row is inflated only when no recycled view is given. Its holder is stored as the
        // root's tag, so a later reuse gets the binding without inflating again.
        if (view == null) {
            val inflate: ActionItemBinding =
                ActionItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

            actionHolder = ActionHolder(inflate)

            inflate.root.setTag(actionHolder)
        } else {
            // Every recycled view must come from this adapter, since a view without an
            // ActionHolder tag fails this cast.
            actionHolder = view.tag as ActionHolder
        }

        val isLast = i == items.size - 1

        // Bind the item; the hidden flag marks the last one
        actionHolder.binding.setHidden(isLast)
        actionHolder.binding.setActionModel(items[i])

        // The click listener is set on every bind, because a reused row would otherwise report the
        // position it was first bound to.
        actionHolder.binding.container.setOnClickListener { listener.onActionSelected(i) }


        val itemIcon = actionHolder.binding.icon
        // The filter is cleared explicitly, so an untinted icon shows its own colors whatever
        // filter the view held before.
        if(!tintIcons){
            itemIcon.clearColorFilter()
        }else{
            itemIcon.setColorFilter(UiUtils.getPrimaryTextColor(itemIcon.context))
        }

        return actionHolder.binding.root
    }

    /**
     * Interface to listen for a action selection
     */
    fun interface OnActionSelectedListener {
        fun onActionSelected(position: Int)
    }

    /**
     * The action list holder
     */
    private inner class ActionHolder(val binding: ActionItemBinding)
}
