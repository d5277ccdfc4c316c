/*
 * Abstract holder for the camera screen's views: the camera preview, capture, switch, flash and
 * gallery controls, an overlay image and a title. Subclasses receive the views through the
 * constructor and must implement setViewModel, which takes no argument here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraBinding extends ViewDataBinding {
    public final ImageView ivFlash;
    public final ImageView ivGallery;
    public final ImageButton btCapture;
    public final ImageButton btSwitchCamera;
    public final CameraView cameraView;
    public final ImageView ivOverlay;
    public final TextView tvTitle;

    public CameraBinding(Object obj, View view, ImageView ivFlash, ImageView ivGallery, ImageButton btCapture, ImageButton btSwitchCamera, CameraView cameraView, ImageView ivOverlay, TextView tvTitle) {
        // The 0 passed up means this class tracks no observable local fields.
        super(obj, view, 0);
        this.ivFlash = ivFlash;
        this.ivGallery = ivGallery;
        this.btCapture = btCapture;
        this.btSwitchCamera = btSwitchCamera;
        this.cameraView = cameraView;
        this.ivOverlay = ivOverlay;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel();
}
