/*
 * Saves the message held in the view model's uiState, first serialising its flags into emotion
 * with Gson. For photo messages the media is copied before insertion, and the possibly new path
 * and ratio are saved together with pendingMessages. Other message types are inserted directly.
 * Each emission of the insert flow, or of the combined flow, publishes the current message to
 * messageResult.
 */
package editmessage

import app.result.Resource
import chat.model.MessageType
import kotlinx.coroutines.async
import com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * uiState must already be set, for example by fetchDetailMessageInfo, since every access uses !!.
 */
internal suspend fun save(viewModel: EditMessageViewModel) {
    val uiModel = viewModel.uiState!!
    uiModel.let {
        it.message.emotion = viewModel.gson.toJson(it.message.flags)
        coroutineScope {
            if (it.message.messageType == MessageType.Photo) {
                async {
                    val current = viewModel.uiState!!.message
                    // content must be non-null here. The flag is true when duration is zero or
                    // more, so a duration of -1L passes false.
                    viewModel.messageUseCase.copyMedia(viewModel.app, current.content!!, current.duration > -1L)
                }.await().let { resized ->
                    if (resized != null) {
                        viewModel.uiState!!.message.content = resized.file!!.absolutePath
                        // A ratio of -1f keeps the existing imageRatio.
                        if (resized.ratio != -1f) viewModel.uiState!!.message.imageRatio = resized.ratio
                    }
                }
                // publishes the message once both stores have emitted
                combine(viewModel.messageUseCase.insertMessage(viewModel.uiState!!.message),
                    viewModel.messageUseCase.repository.saveMessages(viewModel.pendingMessages.toList())) { _, _ -> }.collect {
                    // After the first pair, combine runs this again whenever either flow emits,
                    // and each run republishes the same message.
                    viewModel.messageResult.value = Resource.Success(viewModel.uiState!!.message)
                }
            } else viewModel.messageUseCase.insertMessage(it.message).collect {
                viewModel.messageResult.value = Resource.Success(viewModel.uiState!!.message)
            }
        }
    }
}
