/*
 * Collects replies for a chat and appends each successful batch to chatBot's replies. After every
 * emission, successful or not, state is set to Success holding chatBot.
 */
package app.chat2

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel
import com.tormetix.model.local.ChatModel
import app.result.Resource
import autoreply.AutoReplyTextModel

suspend fun ChatBotViewModel.fetchData(chatModel: ChatModel) {
    chatBotUseCase.getReply(chatModel).collect {
        (it as? Resource.Success)?.let {
            chatBot!!.replies.addAll(it.body as List<AutoReplyTextModel>)

        }
        state.value = Resource.Success(chatBot!!)
    }
}
