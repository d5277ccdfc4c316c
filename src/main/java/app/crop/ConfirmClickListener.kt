package app.crop

import android.view.View
import app.voice.AddVoiceDialog

/**
 * R8-merged click listener: kind picks the branch and how target is cast.
 * 3: the voice dialog's confirm button (duration in ms from the seek bar's seconds).
 */
class ConfirmClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val dialog = target as AddVoiceDialog
                // The seek bar's progress is in seconds. For example, 7 gives 7000 ms, and the
                // 1000L keeps the result a Long.
                val duration = dialog.binding.seekBar.progress * 1000L
                // The duration is read before the dialog is dismissed.
                dialog.dismiss()
                dialog.voiceSelectedListener?.onVoiceChosen(duration, dialog.autoSend)
            }
        }
    }
}
