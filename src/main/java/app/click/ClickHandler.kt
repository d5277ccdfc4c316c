/*
 * Click listener whose type picks the action; only type 1 does anything, and any other type
 * ignores the click.
 */
package app.click

import android.view.View
import app.dialog.PhotoPickerDialog

/**
 * R8-merged click lambda taking (target, type). Type 1: the photo dialog's close button, which runs
 * the dialog's back action (onBack, as the back key does).
 */
class ClickHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> (target as PhotoPickerDialog).onBack()
        }
    }
}
