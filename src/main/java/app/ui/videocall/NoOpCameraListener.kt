/*
 * CameraView listener that ignores camera errors and keeps CameraListener's defaults elsewhere.
 */
package app.ui.videocall

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraException

class NoOpCameraListener : CameraListener() {
        override fun onCameraError(event: CameraException) {}
    }
