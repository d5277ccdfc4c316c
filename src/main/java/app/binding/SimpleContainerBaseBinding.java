/*
 * Abstract binding that keeps only the constraint-layout root as a final field and registers no
 * observed fields, since the base receives zero.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleContainerBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public static final int layoutId = 0;

    public SimpleContainerBaseBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
    }
}
