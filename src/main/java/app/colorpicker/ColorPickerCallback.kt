/*
 * Adapts a Kotlin lambda to the colour listener by forwarding each colour int and hex string.
 */
package app.colorpicker

import app.colorpicker.listener.OnColorSelectedListener

class ColorPickerCallback(
    val callback: (Int, String) -> Unit
) : OnColorSelectedListener {

    override fun onColorSelected(color: Int, colorHex: String) {
        callback(color, colorHex)
    }
}
