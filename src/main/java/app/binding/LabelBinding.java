/*
 * Abstract binding that holds one TextView, labelView, set once in the constructor, with no
 * variables and zero observed-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public static final int NO_ID;

    @NonNull
    public final TextView labelView;

    static {
        NO_ID = 0;
    }

    public LabelBinding(Object bindingComponent, View root, TextView labelView) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
    }
}
