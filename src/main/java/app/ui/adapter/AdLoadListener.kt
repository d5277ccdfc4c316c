/*
 * Native-ad callback for one photo-list header: shows or hides that header's native layout as the
 * ad reports, and always shows it on start.
 */
package app.ui.adapter

import android.view.View
import app.callback.NativeAdCallback

class AdLoadListener(val holder: PhotoListAdapter.HeaderViewHolder):NativeAdCallback {

    override fun onVisibilityChanged(visibility: Boolean) {

        holder.binding.nativeLayout.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun onStart() {

        holder.binding.nativeLayout.visibility = View.VISIBLE
    }
}
