package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for an icon cell with a separate selected-state image.
 */
public abstract class SelectIconBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final ImageView iconImage;

    public final ImageView selectedImage;

    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Parameter order is icon, selected, root; mixing the two images swaps their roles.
     */
    public SelectIconBaseBinding(Object obj, View view, ImageView iconImage, ImageView selectedImage, ConstraintLayout rootLayout) {
        // No observable fields are tracked.
        super(0, view, obj);
        this.iconImage = iconImage;
        this.selectedImage = selectedImage;
        this.rootLayout = rootLayout;
    }
}
