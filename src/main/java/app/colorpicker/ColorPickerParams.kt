package app.colorpicker

import android.content.Context
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.github.dhaval2404.colorpicker.model.ColorSwatch
import app.colorpicker.listener.OnColorSelectedListener

class ColorPickerParams(
    context: Context,
    title: String,
    subtitle: String,
    positiveText: String,
    callback: ColorPickerCallback,
    swatch: ColorSwatch,
    shape: ColorShape,
    colorList: ArrayList<String>,
) {

    /**
     * The callback is stored as the listener itself, with no wrapping.
     */
    val listener: OnColorSelectedListener = callback

    /**
     * Exposed as a read-only List view of the same ArrayList that was passed in.
     */
    val colors: List<String> = colorList
}
