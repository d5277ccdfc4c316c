/*
 * Saves the chat at itemIndex through updateChat and re-posts the list via ToggleBlockCollector;
 * itemIndex must be within chats.
 */
package chat.friendlist.coroutines

import com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel

suspend fun FriendListViewModel.toggleBlockForItem(itemIndex: Int) {
    val chatModel = chats[itemIndex]
    chatListUseCase.repository.updateChat(chatModel)
        .collect(ToggleBlockCollector(this))
}
