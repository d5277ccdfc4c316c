/*
 * Loads a message's chat, then finds the message inside that chat, and publishes the pair through
 * the view model's detailResult. The message lookup is nested in the chat collection, so each chat
 * emission starts a new message collection. A CallEnded from either flow is passed on as
 * CallEnded(null), and any other Resource state leaves detailResult unchanged.
 */
package editmessage

import app.model.ChatListUiState
import app.result.Resource
import com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.flow.collect

internal suspend fun fetchDetailMessageInfo(viewModel: EditMessageViewModel, message: Message) {
    viewModel.chatListUseCase.getChat(message.chatId).collect { chatResult ->
        if (chatResult is Resource.Success) {
            // message.id must be non-null at this point, because the !! throws otherwise.
            viewModel.messageUseCase.repository
                .findMessage(chatResult.body, message.id!!).collect { messageResult ->
                    if (messageResult is Resource.Success) {
                        if (chatResult.body.groupChat) {
                            // In group chats every message in the chat is re-flagged: pinned
                            // becomes true only where its id is non-null and equals the found
                            // message's memberId, and false everywhere else.
                            chatResult.body.messages.forEach { model -> model.pinned = model.id != null && messageResult.body.memberId == model.id }
                        }
                        // uiState is assigned first because the next line reads it back with !!.
                        viewModel.uiState = ChatListUiState(chatResult.body, messageResult.body)
                        viewModel.detailResult.value = Resource.Success(viewModel.uiState!!)
                    } else if (messageResult is Resource.CallEnded) viewModel.detailResult.value = Resource.CallEnded(null)
                }
        } else if (chatResult is Resource.CallEnded) viewModel.detailResult.value = Resource.CallEnded(null)
    }
}
