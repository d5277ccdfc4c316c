/*
 * Every click, whatever the kind, casts target to CropDialog and runs its onBack; a target of any
 * other type throws on click.
 */
package app.crop

import android.view.View

/**
 * R8-merged click listener: kind picks the branch and how target is cast.
 * 0: the crop dialog's cancel button (closes it and tells the caller).
 */
class CancelClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> (target as CropDialog).onBack()
        }
    }
}
