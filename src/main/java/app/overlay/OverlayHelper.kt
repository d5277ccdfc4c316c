package app.overlay

import android.app.Activity
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

/**
 * Shows the guide steps in [targets] one after another over [activity]; [listener] runs once the
 * last step is done or the guide is cancelled.
 */
class OverlayHelper(private val activity: Activity) {

    val targets = ArrayList<OverlayView>()

    var listener: (() -> Unit)? = null

    fun start() {
        // With no steps, the listener still runs at once, so callers always get their callback.
        if (targets.isEmpty()) {
            listener?.invoke()
            return
        }
        // With continueOnCancel, a cancelled step moves on to the next one. toList hands the
        // sequence a copy of targets.
        TapTargetSequence(activity)
            .targets(targets.toList<TapTarget>())
            .continueOnCancel(true)
            .listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {
                    listener?.invoke()
                }

                // Single steps need no handling; only the end of the guide matters.
                override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}

                override fun onSequenceCanceled(lastTarget: TapTarget?) {
                    listener?.invoke()
                }
            })
            .start()
    }
}
