/*
 * Bundles the settings for a colour choice dialog and shows it as an alert dialog holding a
 * five-column grid of colour swatches. The dialog reads only the private fields, and only the
 * secondary constructor fills them, so objects built with the primary constructor keep a null
 * context and never show anything. Pressing the positive button reads the adapter's checked hex
 * string, parses it to a colour int and passes both to the listener, which is the callback given
 * at construction.
 */
package app.colorpicker

import android.content.Context
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.ColorPickerAdapter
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

    val listener: OnColorSelectedListener = callback

    val colors: List<String> = colorList

    /**
     * Null unless the secondary constructor ran; showColorPickerDialog uses it as its on-off
     * switch.
     */
    private var dialogContext: Context? = null
    private var dialogTitle = ""
    private var positiveButtonText = ""
    private var negativeButtonText = ""
    private var colorShape = ColorShape.CIRCLE

    /** The form the settings screen builds: button texts, swatch, shape, colours and callback by name. */
    constructor(
        context: Context,
        title: String,
        positiveButtonText: String,
        negativeButtonText: String,
        colorSwatch: ColorSwatch,
        colorShape: ColorShape,
        colors: List<String>,
        colorPickerCallback: ColorPickerCallback,
    ) : this(context, title, "", positiveButtonText, colorPickerCallback, colorSwatch, colorShape, ArrayList(colors)) {
        this.dialogContext = context
        this.dialogTitle = title
        this.positiveButtonText = positiveButtonText
        this.negativeButtonText = negativeButtonText
        this.colorShape = colorShape
    }

    /**
     * Shows the colours in a grid; the positive button reports the checked colour to the listener
     * (nothing is reported when none is checked), the negative one only closes the dialog.
     */
    fun showColorPickerDialog() {
        val context = dialogContext ?: return
        val adapter = ColorPickerAdapter(colors)
        adapter.colorShape = colorShape
        // Converts 16 dp to pixels for the grid's inner padding, e.g. density 2.0 gives 32 px; the
        // bottom edge gets no padding.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val recyclerView = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 5)
            this.adapter = adapter
            setPadding(padding, padding, padding, 0)
        }
        AlertDialog.Builder(context)
            .setTitle(dialogTitle)
            .setView(recyclerView)
            .setPositiveButton(positiveButtonText) { _, _ ->
                val selected = adapter.selectedColor
                // Guards against calling parseColor on an empty selection, which would throw.
                if (selected.isNotBlank()) {
                    // Color.parseColor throws IllegalArgumentException if the adapter holds a
                    // string it cannot read as a colour.
                    listener.onColorSelected(Color.parseColor(selected), selected)
                }
            }
            .setNegativeButton(negativeButtonText, null)
            .show()
    }
}
