/*
 * Concrete binding for a time-stamp row: a ConstraintLayout root with one label mapped to slot 1
 * through viewIds. SimpleContainerBaseBinding receives only the root from slot 0. The binding
 * registers itself on the view and schedules one rebind, which only clears the pending flag.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class TimeMessageBinding extends SimpleContainerBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvIMessTime, 1);
    }

    public long dirtyFlags = -1L;

    public TimeMessageBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Two slots are needed, the root at 0 and the label at 1; the size must stay above the
        // largest value in viewIds.
        super(component, root, (ConstraintLayout) ViewDataBinding.mapBindings(component, root, 2, null, viewIds)[0]);
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int vector, Object model, int property) {
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
