/*
 * Key filter for a bottom sheet: returning false leaves every key other than back to normal
 * handling.
 */
package app.dialog.base

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back key on a bottom sheet that cannot be cancelled: the release of back runs the sheet's
 * onBack() (its back action); back presses are always consumed.
 */
class BottomSheetKeyListener(private val sheet: BaseBindingBottomSheet<*>) : DialogInterface.OnKeyListener {
    override fun onKey(d: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // Acting only on ACTION_UP runs onBack once per press, not once for the down and again for
        // the up event; the down event is still consumed.
        if (event?.action == KeyEvent.ACTION_UP) sheet.onBack()
        return true
    }
}
