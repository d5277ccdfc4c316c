package onboarding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A clickable link in the consent text: a tap reports the link's index (its place among the
 * underlined parts) to [callback]. Drawn underlined in the text's link colour.
 */
class LinkSpan(
    private val callback: (Int) -> Unit,
    private val index: Int,
    private val fragment: Fragment,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A tap arriving after the screen was left is dropped.
        if (fragment.isAdded) {
            callback(index)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
