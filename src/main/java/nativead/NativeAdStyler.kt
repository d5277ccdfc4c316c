/*
 * Paints an inflated native ad view with a color scheme. The root view and its ad container get
 * the background color, and each text view gets its matching text color.
 */
package nativead

import android.view.View
import android.widget.TextView
import com.faketextmessage.waprank.R

internal fun applyStyle(view: View, colorScheme: NativeAdColorScheme) {
    val headlineView = view.findViewById<TextView>(R.id.primary)
    val headlineView2 = view.findViewById<TextView>(R.id.secondary)
    val bodyView = view.findViewById<TextView>(R.id.body)
    val callToActionView = view.findViewById<TextView>(R.id.cta)
    val adView = view.findViewById<View>(R.id.native_ad_container)
    view.setBackgroundColor(colorScheme.backgroundColor)
    headlineView.setTextColor(colorScheme.primaryTextColor)
    // The secondary headline and the body may be absent from the layout and are then skipped. The
    // headline, call-to-action and container are expected to exist.
    headlineView2?.setTextColor(colorScheme.secondaryTextColor)
    bodyView?.setTextColor(colorScheme.bodyTextColor)
    callToActionView.setTextColor(colorScheme.ctaTextColor)
    adView.setBackgroundColor(colorScheme.backgroundColor)
}
