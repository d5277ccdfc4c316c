package contextmenu

import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity

/**
 * The conversation's context-menu window; the screen only creates it.
 */
class ContextMenuWindow(val activity: FragmentActivity) {
    val popupWindow = PopupWindow(activity)

    fun dismiss() = popupWindow.dismiss()
}
