/*
 * Handles the settings wallpaper menu by item position: 0 picks a solid colour, 1 starts an image
 * pick for the wallpaper, and any other position resets. The solid colour is kept as an int under
 * Key_SolidWallpaper in the xmas_pref preferences, while the image path lives in xSharedPreference
 * under Key_Wallpaper. Both the colour branch and the reset branch clear that image path.
 */
package app.settings

import android.content.Context
import androidx.core.content.edit
import app.chat.actionpopup.ActionAdapter
import app.colorpicker.ColorPickerCallback
import app.colorpicker.ColorPickerParams
import app.util.colorFromInt
import com.faketextmessage.waprank.R
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.github.dhaval2404.colorpicker.model.ColorSwatch
import com.jalmelia.fakeimess.ui.screen.settings.SettingsFragment

class WallpaperOptionsListener(
    private val fragment: SettingsFragment
) : ActionAdapter.OnActionSelectedListener {

    override fun onActionSelected(position: Int) {
        when (position) {
            0 -> {
                val context = fragment.requireContext()
                // The offered colours come from the themeColors resource array and are shown as
                // circles from the 300 swatch.
                ColorPickerParams(
                    context = context,
                    title = context.getString(R.string.material_dialog_title),
                    positiveButtonText = context.getString(R.string.material_dialog_positive_button),
                    negativeButtonText = context.getString(R.string.material_dialog_negative_button),
                    colorSwatch = ColorSwatch._300,
                    colorShape = ColorShape.CIRCLE,
                    colors = fragment.resources.getIntArray(R.array.themeColors)
                        .map { it.colorFromInt() },
                    colorPickerCallback = ColorPickerCallback { color, _ ->
                        val sharedPreferences = fragment.xSharedPreference.context.getSharedPreferences("xmas_pref",
                                Context.MODE_PRIVATE)
                        // The colour is saved only when the picker callback fires; dismissing the
                        // dialog writes nothing.
                        sharedPreferences.edit { putInt("Key_SolidWallpaper", color) }

                        val sharedPreference = fragment.xSharedPreference
                        sharedPreference.put("Key_Wallpaper", null)
                    }
                ).showColorPickerDialog()
            }
            1 -> {
                // Setting this before the pick makes ImagePickCallback save the cropped result as
                // wallpaper rather than avatar.
                fragment.cropEnabled = true
                // Control then passes to SettingsFragment.checkStoragePermission with the flag
                // already set.
                SettingsFragment.checkStoragePermission(fragment)
            }
            else -> {
                val sharedPreferences = fragment.xSharedPreference.context.getSharedPreferences("xmas_pref",
                    Context.MODE_PRIVATE)
                // Positions 2 and above, and negative positions, all land here: -1 is written
                // under Key_SolidWallpaper and the image path is cleared.
                sharedPreferences.edit { putInt("Key_SolidWallpaper", -1) }

                fragment.xSharedPreference.put("Key_Wallpaper", null)
            }
        }
    }
}
