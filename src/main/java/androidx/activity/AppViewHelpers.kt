/*
 * Converts dp to device pixels with the system display density, rounding to the nearest pixel (16
 * dp at density 2.75 gives round(44.0) = 44 px), and gives every TapTarget guide step one shared
 * look.
 */
package androidx.activity

import android.app.Activity
import android.content.res.Resources
import app.ui.UiUtils
import com.getkeepsafe.taptargetview.TapTarget

/**
 * The app's own small helpers that R8 moved into this package: dp to px and the guide targets' look.
 */
object AppViewHelpers {

    /** [dp] in pixels of this device, rounded. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    /** The guide look shared by every TapTargetView step: theme accent, white text, see-through target. */
    @JvmStatic
    fun styleGuideTarget(target: TapTarget, activity: Activity) {
        // The chain's result is discarded, so the styling takes effect only because each call
        // changes the passed target itself.
        target.outerCircleColorInt(UiUtils.getAccentColor(activity))
            .targetCircleColor(android.R.color.white)
            .titleTextColor(android.R.color.white)
            .descriptionTextColor(android.R.color.white)
            .transparentTarget(true)
            .drawShadow(true)
            .cancelable(false)
            .tintTarget(false)
    }
}
