/*
 * Redraws every row of the settings list whenever a rename dialog is confirmed.
 */
package app.settings

import app.chat.input.RenameDialogFragment
import com.jalmelia.fakeimess.ui.screen.settings.SettingsFragment

class AdapterRefreshCallback(
    private val fragment: SettingsFragment
) : RenameDialogFragment.ConfirmListener {
    override fun onConfirm() {
        fragment.mAdapter.notifyDataSetChanged()
    }
}
