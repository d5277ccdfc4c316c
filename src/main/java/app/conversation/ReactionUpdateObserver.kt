/*
 * Writes a reaction update into the adapter in place and redraws only the rows that changed.
 */
package app.conversation

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import reaction.MessageWindow
import app.result.Resource

class ReactionUpdateObserver(
    private val screen: ConversationScreen
) : (Resource<*>?) -> Unit {
    override fun invoke(value: Resource<*>?) {
        if (value is Resource.Success<*>) {
            screen.mConversationAdapter.let { adapter ->
                val window = value.data as MessageWindow
                // Entries are replaced from startIndex, so startIndex 4 with two messages updates
                // items 4 and 5 and notifies the range (4, 2).
                adapter.items[window.startIndex] = window.messages[0]

                if (window.messages.size > 1) {
                    adapter.items[window.startIndex + 1] = window.messages[1]
                }

                adapter.notifyItemRangeChanged(
                    window.startIndex,
                    window.messages.size
                )
            }
        }
    }

}
