/*
 * Loads a chat's messages and turns them into a DateTimePreviewModel: a window of up to three
 * messages with the index of the one being dated. The same model is stored in selection, which
 * save reads, and published to state, which the fragment observes. An id of -1 appends a new
 * header message stamped with the current time after the chat's last message.
 */
package app.ui.hooks

import androidx.lifecycle.viewModelScope
import com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel
import com.tormetix.model.local.Message
import kotlinx.coroutines.launch
import chat.model.MessageType
import app.preview.DateTimePreviewModel
import app.result.Resource

/**
 * Loads the messages of the chat and selects the message being edited together
 * with its neighbours, or a new header message when no message is given.
 */
fun DateTimePickerViewModel.fetchData(chatId: Long, dataId: Long) {
    // Allows one load at a time; state stays Loading until the flow emits Success or CallEnded.
    if (state.value is Resource.Loading) return
    state.value = Resource.Loading()
    // Each later emission of the message flow rebuilds the window, and collection stops when the
    // view model is cleared.
    viewModelScope.launch {
        messageUseCase.repository.getMessages(chatId)
            .collect {
                when (it) {
                    is Resource.Success -> {
                        when {
                            dataId != -1L -> {
                                // -1 when no message has this id.
                                var selectMessageIndex = it.body.indexOfFirst { message ->
                                    message.id == dataId
                                }
                                // With 5 messages and the selection at index 2, subList(1, 4)
                                // gives three messages with the selection at index 1. At index 4
                                // it gives subList(3, 5), two messages, still at index 1.
                                if (selectMessageIndex > 0) {
                                    DateTimePreviewModel(
                                        curTimeMessageIndex = 1,
                                        isUpdate = true,
                                        allTimeMessage = if (selectMessageIndex < it.body.size - 1) {
                                            it.body.subList(selectMessageIndex - 1, selectMessageIndex + 2).toMutableList()
                                        } else {
                                            it.body.subList(selectMessageIndex - 1, selectMessageIndex + 1).toMutableList()
                                        }
                                    ).also { previewModel ->
                                        selection = previewModel
                                        // selection is set before state so that a save triggered
                                        // by the observer reads the same model.
                                        state.value = Resource.Success(previewModel)
                                    }
                                } else {
                                    // Index here is 0 or -1. A negative id other than -1, or an id
                                    // not in the chat, closes the dialog instead.
                                    if (dataId >= 0 && selectMessageIndex == 0) {
                                        // The first message has no predecessor, so it sits at
                                        // index 0, followed by the next message if there is one.
                                        DateTimePreviewModel(
                                            curTimeMessageIndex = 0,
                                            isUpdate = true,
                                            allTimeMessage = if (it.body.size > 1) {
                                                it.body.subList(selectMessageIndex, selectMessageIndex + 2).toMutableList()
                                            } else {
                                                mutableListOf(it.body[selectMessageIndex])
                                            }
                                        ).also { previewModel ->
                                            selection = previewModel
                                            state.value = Resource.Success(previewModel)
                                        }
                                    } else {
                                        // CallEnded makes the fragment dismiss without notifying
                                        // its listener.
                                        state.value = Resource.CallEnded(null)
                                    }
                                }
                            }

                            else -> {
                                // last() throws on an empty chat. The new header has memberId 0
                                // and sits at index 1 after the last message, with isUpdate false
                                // because nothing is stored yet.
                                DateTimePreviewModel(
                                    curTimeMessageIndex = 1,
                                    isUpdate = false,
                                    allTimeMessage = mutableListOf(
                                        it.body.last(),
                                        Message(
                                            chatId = chatId,
                                            memberId = 0L,
                                            messageType = MessageType.Header,
                                            time = System.currentTimeMillis()
                                        )
                                    )
                                ).also { previewModel ->
                                    selection = previewModel
                                    state.value = Resource.Success(previewModel)
                                }
                            }
                        }
                    }

                    is Resource.CallEnded -> state.value = Resource.CallEnded(null)
                    else -> Unit
                }
            }
    }
}
