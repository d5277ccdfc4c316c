package app.overlay

import android.graphics.Rect
import android.view.View
import com.getkeepsafe.taptargetview.TapTarget

/**
 * One step of the home guide: a TapTargetView target around [view] with [title]. The view's place
 * on screen is read once it is laid out.
 */
class OverlayView(private val view: View, title: String) : TapTarget(title, null) {

    private var viewBounds: Rect? = null

    override fun onReady(runnable: Runnable) {
        val read = Runnable {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // These are screen coordinates. For example, a 100×40 view at (20, 300) gives Rect(20,
            // 300, 120, 340).
            viewBounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
            runnable.run()
        }
        // A view that is not laid out has no size yet, so the read is posted to run later.
        if (view.isLaidOut) read.run() else view.post(read)
    }

    /**
     * Until onReady has read the view, the base class's bounds are used.
     */
    override fun bounds(): Rect = viewBounds ?: super.bounds()
}
