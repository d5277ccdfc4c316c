package app.mapper

import app.dialog.ChatViewModelBase
import app.result.Resource
import com.tormetix.model.local.ChatModel

/**
 * Maps the chat state to whether the chat can be saved: it needs a non-blank name.
 */
class VisibilityMapper(private val viewModel: ChatViewModelBase) : (Resource<ChatModel>) -> Boolean {
    override fun invoke(state: Resource<ChatModel>): Boolean {
        // Loading and error states fall back to the view model's current chat.
        val chat = (state as? Resource.Success<ChatModel>)?.data ?: viewModel.chatModel
        // A null chat or a blank name gives false.
        return !chat?.name.isNullOrBlank()
    }
}
