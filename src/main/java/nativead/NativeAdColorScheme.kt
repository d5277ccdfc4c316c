/*
 * Holds the five colors a native ad layout is painted with, and fills them from a theme mode. The
 * initial field values are color resource IDs, not resolved colors. applyTheme overwrites every
 * field with a resolved color int, after which the scheme is passed to applyStyle.
 */
package nativead

import android.content.Context
import androidx.core.content.ContextCompat
import app.ads3.getThemeColor
import app.config.types.ThemeMode
import com.faketextmessage.waprank.R

class NativeAdColorScheme {
    var backgroundColor: Int = R.color.native_bg_color_light
    var primaryTextColor: Int = R.color.native_text_title_light
    var secondaryTextColor: Int = R.color.native_text_title_2_light
    var bodyTextColor: Int = R.color.native_text_body_light
    var ctaTextColor: Int = R.color.native_cta_text_color_light

    /**
     * Resolves colors through the given context. In the attribute branch, the colors come from
     * that context's theme.
     */
    fun applyTheme(context: Context, mode: ThemeMode?) {
        when (mode) {
            // A null mode gets the same light colors as Light.
            ThemeMode.Light, null -> {
                backgroundColor = ContextCompat.getColor(context, R.color.native_bg_color_light)
                primaryTextColor = ContextCompat.getColor(context, R.color.native_text_title_light)
                secondaryTextColor = ContextCompat.getColor(context, R.color.native_text_title_2_light)
                bodyTextColor = ContextCompat.getColor(context, R.color.native_text_body_light)
                ctaTextColor = ContextCompat.getColor(context, R.color.native_cta_text_color_light)
            }
            ThemeMode.Dark -> {
                backgroundColor = ContextCompat.getColor(context, R.color.native_bg_color_dark)
                primaryTextColor = ContextCompat.getColor(context, R.color.native_text_title_dark)
                secondaryTextColor = ContextCompat.getColor(context, R.color.native_text_title_2_dark)
                bodyTextColor = ContextCompat.getColor(context, R.color.native_text_body_dark)
                ctaTextColor = ContextCompat.getColor(context, R.color.native_cta_text_color_dark)
            }
            // Any other mode takes its colors from the current theme's attributes.
            else -> {
                backgroundColor = context.getThemeColor(android.R.attr.colorBackground)
                primaryTextColor = context.getThemeColor(android.R.attr.textColorPrimary)
                secondaryTextColor = context.getThemeColor(android.R.attr.textColorSecondary)
                // Body text reuses the secondary text attribute, and the call-to-action reuses the
                // primary one.
                bodyTextColor = context.getThemeColor(android.R.attr.textColorSecondary)
                ctaTextColor = context.getThemeColor(android.R.attr.textColorPrimary)
            }
        }
    }
}
