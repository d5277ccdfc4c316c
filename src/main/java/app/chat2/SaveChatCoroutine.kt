/*
 * Saves the bot chat. Each photo reply first has its media copied through messageUseCase, one at a
 * time because each async is awaited at once. Its content then becomes the copy's path, and its
 * ratio is taken unless it is -1. Finally the replies are saved under the chat's id, and each
 * emission sets saveStateLiveData to Success.
 */
package app.chat2

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel
import chat.model.MessageType
import app.result.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun ChatBotViewModel.saveChat(scope: CoroutineScope) {
    if (chatBot!!.replies.isNotEmpty()) {
        chatBot!!.replies.forEach { reply ->

            if (reply.messageType == MessageType.Photo) {

                // Resize the photo before the chat is stored
                scope.async {

                    messageUseCase.copyMedia(
                        app,
                        reply.content!!,
                        reply.duration > -1
                    )

                }.await()?.let {
                    reply.content = it.file!!.absolutePath
                    if (it.ratio != -1.0f) reply.imageRatio = it.ratio
                }
            }
        }
    }
    chatBotUseCase.saveChat(chatBot!!.chatModel.id!!, chatBot!!.replies)     .collect {
        saveStateLiveData.value = Resource.Success(true)
    }
}
