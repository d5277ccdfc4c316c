/*
 * Abstract binding base exposing an image view and a second overlay view, both fixed at
 * construction; the 0 passed to super means no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final ImageView imageView;
    public final View overlayView;

    public ImageItemBinding(Object component, View root, ImageView imageView, View overlayView) {
        super(component, root, 0);
        this.imageView = imageView;
        this.overlayView = overlayView;
    }

}
