/*
 * Shows the header's native ad layout once loading starts, then shows or collapses it as the ad
 * reports visibility changes.
 */
package app.home

import android.view.View
import app.binding.NativeAdCardBaseBinding
import app.callback.NativeAdCallback

class HeaderAdListener(val binding: NativeAdCardBaseBinding) : NativeAdCallback {
    override fun onStart() {
        binding.nativeAdLayout.visibility = View.VISIBLE
    }
    override fun onVisibilityChanged(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden ad takes no space in the header row.
        binding.nativeAdLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
