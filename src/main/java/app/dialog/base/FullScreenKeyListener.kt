/*
 * Key filter for a full-screen dialog: returning false leaves every key other than back to the
 * dialog's normal handling.
 */
package app.dialog.base

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back key on a full-screen dialog that cannot be cancelled: the release of back runs the
 * dialog's onBack() (its back action); back presses are always consumed.
 */
class FullScreenKeyListener(private val dialog: BaseBindingFullScreenDialog<*>) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // A null event does not count as ACTION_UP, so it is swallowed without running onBack; a
        // real press runs it once, on release.
        if (event?.action == KeyEvent.ACTION_UP) dialog.onBack()
        return true
    }
}
