/*
 * Abstract base holding a mutable ConstraintLayout root. The two-argument constructor leaves
 * rootLayout null and reserves two observed local fields; the three-argument one sets the root and
 * reserves none.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBaseBinding extends ViewDataBinding {

    public ConstraintLayout rootLayout;

    public ConstraintLayoutBaseBinding(Object component, View root) {
        super(component, root, 2);
    }

    public ConstraintLayoutBaseBinding(Object component, View root, ConstraintLayout rootLayout) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
    }

}
