/*
 * Opens the input UI that matches the next auto-bot reply's message type: a sticker picker, a
 * voice dialog, a text-creation popup, or a photo/video picker. Each dialog gets a listener bound
 * to the same screen, so the picked content goes back into the screen's view model. The auto flag
 * is replyImmediately combined with a non-null autoReplyText, and each dialog receives it under
 * its own key. Results that are not Success, or that have a null message type, do nothing.
 */
package app.conversation

import actionmodel.ActionItem
import android.os.Bundle
import app.bot.model.NextAutoBotReplyMessageModel
import app.dialog.picker.PickStickerFragment
import app.voice.AddVoiceDialog
import chat.model.MessageType
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen
import pickphoto.PickPhotoDialogFragment
import app.result.Resource

/**
 * Used as a plain function observer; the screen is kept to reach its view model, fragment manager,
 * resources and bindings.
 */
class AttachmentActionObserver(
    private val screen: ConversationScreen
) : (Resource<*>?) -> Unit {
    override fun invoke(value: Resource<*>?) {
        if (value is Resource.Success<*>) {
            // The cast requires the Success payload to be a NextAutoBotReplyMessageModel; any
            // other payload type throws ClassCastException here.
            val autoBot = value.data as NextAutoBotReplyMessageModel
            val type = autoBot.messageType
            if (type != null) {
                val autoReply = autoBot.autoReplyText
                val autoSend = autoBot.replyImmediately

                when (type) {
                    MessageType.Sticker -> {
                        // True only when both conditions hold, for example replyImmediately true
                        // with autoReplyText null gives false.
                        val autoDialog = autoSend && autoReply != null
                        val dialog = PickStickerFragment()
                        dialog.setArguments(Bundle()
                            .apply { putBoolean("Key_new", autoDialog) })
                        dialog.listener = StickerPickedListener(screen)
                        // Shown on childFragmentManager, so the dialog belongs to the screen's
                        // fragment and not to the activity.
                        dialog.show(screen.childFragmentManager, "Pick-Sticker")
                    }
                    MessageType.VoiceCall -> {
                        val autoDialog = autoSend && autoReply != null
                        val voiceDialog = AddVoiceDialog()
                        voiceDialog.setArguments(Bundle().apply {
                            putBoolean("Key_Auto", autoDialog)
                        })
                        voiceDialog.voiceSelectedListener = VoiceCallListener(screen)
                        voiceDialog.show(screen.childFragmentManager, "Add-Voice")
                    }
                    MessageType.Text -> {
                        // With an immediate reply that has text, the message is sent at once and
                        // no popup appears.
                        if (autoSend && autoReply != null) {
                            screen.viewModel.sendMessage(false, null, false)
                        } else {
                            val button = screen.binding.btMic
                            val titles = screen.resources
                                .getStringArray(R.array.action_create_message)
                            val actions = ArrayList<ActionItem>()
                            // Index 0 gets the send icon and every later title gets the received
                            // icon, so three titles give send, received, received.
                            for ((index, title) in titles.withIndex()) {
                                val drawable: Int =
                                    if (index == 0) {
                                        R.drawable.ic_message_send
                                    } else {
                                        R.drawable.ic_message_received
                                    }
                                actions.add(ActionItem(drawable, title))
                            }

                            // The popup is anchored on the mic button, and its selections go to
                            // CreateMessageActionListener.
                            screen.actionPopup
                                .show(button, actions, true, CreateMessageActionListener(screen))
                        }
                    }
                    MessageType.Photo -> {
                        val autoDialog = autoSend && autoReply != null
                        // isPickVideo is set by AttachmentSourceListener before the request, so it
                        // tells the picker whether to offer video.
                        val video = screen.isPickVideo
                        val dialog = PickPhotoDialogFragment()
                        dialog.setArguments(Bundle().apply {
                            putBoolean("Data", true)
                            putBoolean("Video", video)
                            // Unlike the sticker and voice dialogs, this key carries the inverse
                            // of the auto flag.
                            putBoolean("KeyForMessage", !autoDialog)
                            putInt("RemainingImage", 0)
                        })
                        dialog.pickCallback = PhotoPickedListener(screen)
                        dialog.show(screen.childFragmentManager, "Pick-Media")
                    }

                    else -> {
                    }
                }
            }

        }

    }
}
