/*
 * Mirrors list gestures on the chat screen into its adapter and view model. Moves only reorder the
 * adapter's items, and the view model gets the new order when the drag finishes. A swipe removes
 * the row and pushes the list to the view model at once.
 */
package app.chat2

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotScreen
import app.ui.touch.TouchActionListener
import java.util.Collections

class ChatBotAdapterListener(private val screen: ChatBotScreen) : TouchActionListener {

    override fun onDragFinished() {
        screen.viewModel.replaceMessages(screen.mAdapter.items)
    }

    override fun onSwiped(position: Int) {
        screen.mAdapter.items.removeAt(position)
        screen.mAdapter.notifyItemRemoved(position)
        screen.viewModel.replaceMessages(screen.mAdapter.items)

    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val items = screen.mAdapter.items
        // Bubble the moved item step by step to its new position
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            // Moving 4 to 1 swaps 4↔3, then 3↔2, then 2↔1.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        screen.mAdapter.notifyItemMoved(fromPosition, toPosition)
    }
}
