package app.voice

import android.os.Bundle
import android.view.View
import app.chat.input.RenameDialogFragment
import com.jalmelia.fakeimess.ui.screen.message.home.ChatHomeScreen
import prefs.Contact

/**
 * R8-merged click listener: kind picks the branch and how target is cast.
 * 0: the voice dialog's voice button (marks the voice option selected);
 * 1: the chat home title (opens the rename dialog for the chat-list title).
 */
class VoiceClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 needs an AddVoiceDialog and any other kind a ChatHomeScreen, or the cast
            // throws.
            0 -> (target as AddVoiceDialog).binding.setSelected(true)
            else -> {
                val screen = target as ChatHomeScreen
                val dialog = RenameDialogFragment()
                dialog.arguments = Bundle().apply { putBoolean("ChatListTitle", true) }
                dialog.xSharedPreference = screen.xSharedPreference
                dialog.listener = object : RenameDialogFragment.ConfirmListener {
                    override fun onConfirm() {
                        // The title is saved trimmed. An empty title is stored and shown as it is.
                        val title = dialog.binding.edMessageTitle.text.toString().trim()
                        screen.xSharedPreference.putString(Contact.KEY_MESSAGE_TITLE, title)
                        screen.binding.tvChatTitle.text = title
                        dialog.dismiss()
                    }
                }
                // Shown through the screen's child fragment manager, so it belongs to the chat
                // home screen.
                dialog.show(screen.childFragmentManager, "Rename-Title")
            }
        }
    }
}
