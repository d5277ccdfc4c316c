package app.common

import android.view.View
import app.voice.AddVoiceDialog

/**
 * R8-merged click listener: kind picks the branch and how target is cast.
 * 1: the voice dialog's close button.
 */
class CloseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind dismisses, so target must always be an AddVoiceDialog or the cast throws.
        when (kind) {
            else -> (target as AddVoiceDialog).dismiss()
        }
    }
}
