/*
 * Collects the repository's chat flow into FetchDataCollector, suspending until that flow
 * completes.
 */
package chat.friendlist.coroutines

import com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel

suspend fun FriendListViewModel.fetchData() {
    chatListUseCase.repository.getChats()
        .collect(FetchDataCollector(this))
}
