/*
 * Stores the theme picked in ThemeSelectDialogFragment on the edited member and republishes the
 * member as Resource.Success.
 */
package app.ui.listeners

import app.result.Resource
import app.themepicker.ThemeSelectDialogFragment

class GenderChangeListener(
    private val fragment: CreateMemberFragment
) : ThemeSelectDialogFragment.OnThemeSelectedListener {

    override fun onThemeSelected(theme: Int) {
        fragment.viewModel.apply {
            chatModel!!.theme = theme
            state.value = Resource.Success(chatModel!!)
        }
    }

}
