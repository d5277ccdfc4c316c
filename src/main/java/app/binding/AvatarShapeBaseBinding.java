/*
 * Abstract binding that holds an image view, a shapeable icon view and a constraint-layout root as
 * final fields. Subclasses supply the three views in constructor order. The zero passed to the
 * base constructor means it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarShapeBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ShapeableImageView shapeIcon;
    public final ConstraintLayout rootLayout;
    public static final int layoutId = 0;

    public AvatarShapeBaseBinding(Object obj, View view, ImageView imageView, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.shapeIcon = shapeableImageView;
        this.rootLayout = constraintLayout;
    }
}
