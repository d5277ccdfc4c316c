package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base for an icon cell with a check mark overlay.
 */
public abstract class IconBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final ImageView checkImage;

    public final ShapeableImageView iconImage;

    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Parameter order is check, icon, root; subclasses map slots to match.
     */
    public IconBaseBinding(Object obj, View view, ImageView checkImage, ShapeableImageView iconImage, ConstraintLayout rootLayout) {
        // No observable fields are tracked.
        super(0, view, obj);
        this.checkImage = checkImage;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }
}
