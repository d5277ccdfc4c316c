package app.ui.videocall

import app.camera.CameraListener
import com.otaliastudios.cameraview.f_2

/**
 * Discards every camera event, for places that need a listener but react to none.
 */
class NoOpCameraListener : CameraListener() {
        override fun onCameraEvent(event: f_2) {}
    }
