/*
 * Binds a constraint-layout root that has no variables or observed fields. Construction and
 * invalidateAll set one dirty bit and request a rebind. executeBindings only clears that bit, so
 * the layout is left as inflated.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class EmptyLayoutBinding extends EmptyLayoutBaseBinding {
    public long dirtyFlags = -1L;

    public EmptyLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // The one-slot array holds only the root view, in slot 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private EmptyLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The base constructor takes the view first, then the component.
        super(view, dataBindingComponent);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil can retrieve it from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
