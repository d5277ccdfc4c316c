package app.picker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.faketextmessage.waprank.R
import com.github.dhaval2404.colorpicker.model.ColorShape

internal class ColorPickerAdapter(val colors: List<String>) :
    RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder>() {

    /**
     * Returns the currently selected color
     */
    var selectedColor: String = ""

    /**
     * Display the colors with auto-adjusting contrast for check icon
     * Turning on this would adjust color of check icon based on below conditions :
     * <br></br>
     * * Color is bright - Show dark check icon for bright colors
     * * Color is dark - Show white check icon for dark colors
     */
    private var autoContrast = false

    /**
     * True if at least half of the colors in colors array are dark
     * Pick the contrast checkmark based on majority
     */
    private val majorityDark: Boolean

    /**
     * Blank entries count as luminance 0, which is dark. Any other unparseable string makes
     * Color.parseColor throw.
     */
    init {
        var darkCount = 0
        for (color in colors) {
            val darkness = ColorUtils.calculateLuminance(if (color.isBlank()) 0 else Color.parseColor(color))
            if (darkness <= 0.4) darkCount++
        }

        // Ties count as dark: 2 dark colors out of 4 gives true. An empty list also gives true,
        // since 0 >= 0.
        majorityDark = darkCount * 2 >= colors.size
    }

    var colorShape = ColorShape.CIRCLE

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colors[position]
        // ActionClickListener type 0 reads this position back to find the clicked color.
        holder.rootView.tag = position
        val colorView = holder.colorView
        colorView.setCardBackgroundColor(if (color.isBlank()) 0 else Color.parseColor(color))
        if (colorShape == ColorShape.SQAURE) {
            colorView.radius = colorView.context.resources
                .getDimension(R.dimen.color_card_square_radius)
        }

        // Selection is matched by string equality, so duplicate entries would both show the check.
        val selected = color == selectedColor
        val colorIcon = holder.checkIcon
        colorIcon.visibility = if (selected) View.VISIBLE else View.GONE

        // Without autoContrast every check icon shares one tint chosen by the majority.
        var darkIcon = majorityDark
        if (autoContrast) {
            val darkness = ColorUtils.calculateLuminance(if (color.isBlank()) 0 else Color.parseColor(color))
            darkIcon = darkness <= 0.4
        }
        // -0x01 is opaque white (0xFFFFFFFF), used on dark colors; -0x1000000 is opaque black
        // (0xFF000000).
        colorIcon.setColorFilter(if (darkIcon) -0x01 else -0x1000000)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView: View = inflater
            .inflate(R.layout.adapter_material_color_picker, parent, false)
        return ColorViewHolder(itemView)
    }

    internal inner class ColorViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        val colorView: CardView = rootView.findViewById(R.id.colorView)
        val checkIcon: AppCompatImageView = rootView.findViewById(R.id.checkIcon)

        init {

            rootView.setOnClickListener(
                ActionClickListener(
                    this@ColorPickerAdapter,
                    0
                )
            )
        }
    }
}
