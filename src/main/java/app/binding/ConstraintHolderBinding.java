/*
 * Abstract binding base whose only view reference is a ConstraintLayout root, fixed in the
 * constructor; the 0 passed to super means it observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintHolderBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public ConstraintHolderBinding(Object component, View root, ConstraintLayout rootLayout) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
    }

}
