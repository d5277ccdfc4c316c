/*
 * Toggle handler that opens the settings photo picker whatever the checked value.
 */
package app.settings

import com.jalmelia.fakeimess.ui.screen.settings.SettingsFragment

class SettingsToggleAction(
    private val fragment: SettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        fragment.showPhotoPicker()
    }
}
