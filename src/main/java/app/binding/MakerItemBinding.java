/*
 * Abstract binding for a row with an image, a time label, a ConstraintLayout tile and two plain
 * View fields, viewTop and viewBottom. The views are fixed at construction, and no variables are
 * declared.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MakerItemBinding extends ViewDataBinding {

    public static final int NO_ID;

    @NonNull
    public final ImageView imMaker;

    @NonNull
    public final ConstraintLayout tileMaker;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    static {
        NO_ID = 0;
    }

    public MakerItemBinding(Object bindingComponent, View root, ImageView imMaker,
        ConstraintLayout tileMaker, TextView tvTime, View viewBottom, View viewTop) {
        // Zero local field slots, so nothing here is observed.
        super(bindingComponent, root, 0);
        this.imMaker = imMaker;
        this.tileMaker = tileMaker;
        this.tvTime = tvTime;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }
}
