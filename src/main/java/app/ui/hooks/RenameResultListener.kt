package app.ui.hooks

import app.chat.input.RenameDialogFragment

/**
 * Shows the saved value again when the dialog is confirmed.
 */
class RenameResultListener(
    private val fragment: DateTimePickerFragment,
) : RenameDialogFragment.ConfirmListener {
    override fun onConfirm() {
        // Reloads the stored value so the month label shows the confirmed text.
        val savedName = fragment.xSharedPreference.loadValue()
        fragment.binding.tvMonth.text = savedName
    }
}
