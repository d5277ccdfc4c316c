package app.conversation

import app.chat.input.RenameDialogFragment
import com.getkeepsafe.taptargetview.TapTargetView
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationScreen

/**
 * The rename-title hint on the first header: marks it seen and, on a tap, opens the rename
 * dialog of the message title.
 */
class RenameTitleGuideListener(
    private val screen: ConversationScreen
) : TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView) {
        super.onTargetClick(view)
        // The flag is set on a tap and on a dismiss alike, so the hint is shown at most once.
        screen.prefs.putBoolean("Key_GuideChangeMessageTitle", true)
        val dialog = RenameDialogFragment()
        // false opens the rename dialog for the message title, not the chat list title.
        dialog.arguments = android.os.Bundle().apply { putBoolean("ChatListTitle", false) }
        dialog.listener = object : RenameDialogFragment.ConfirmListener {
            override fun onConfirm() {
                // Every row is redrawn so that the header shows the new title.
                screen.mConversationAdapter.notifyDataSetChanged()
            }
        }
        dialog.show(screen.childFragmentManager, "Rename-Title")
    }

    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
        screen.prefs.putBoolean("Key_GuideChangeMessageTitle", true)
    }
}
