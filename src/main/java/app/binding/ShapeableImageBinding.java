package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the single shaped image view of its layout.
 */
public abstract class ShapeableImageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ShapeableImageView image;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShapeableImageBinding(Object bindingComponent, View root, ShapeableImageView image) {
        super(0, root, bindingComponent);
        this.image = image;
    }
}
