/*
 * Holds the start and end views of a layout. It passes no observed fields to ViewDataBinding and
 * declares no inflate helpers.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DividerPairBinding extends ViewDataBinding {
    public final View startView;
    public final View endView;

    public DividerPairBinding(Object bindingComponent, View root, View startView, View endView) {
        super(bindingComponent, root, 0);
        this.startView = startView;
        this.endView = endView;
    }
}
