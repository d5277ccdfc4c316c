/*
 * Abstract base holding a LinearLayout root; unlike its sibling bases, its constructor takes the
 * root view first and the binding component last.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final LinearLayout rootLayout;

    public LinearBaseBinding(View root, LinearLayout rootLayout, Object component) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
    }

}
