/*
 * Concrete binding for a check-list row with a title and a check image. It maps both ids, passes
 * only the root ConstraintLayout to its base, and uses one dirty flag that executeBindings resets.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class CheckItemBinding extends ConstraintLayoutBaseBinding {
    /**
     * tvTitle and imCheck are located into slots 1 and 2, but no field here holds them.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tvTitle, 1);
        sViewIds.put(R.id.imCheck, 2);
    }

    public long mDirtyFlags = -1L;

    public CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The flag is set before requestRebind so the queued pass finds pending work.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locks on this, the same monitor that the writers of mDirtyFlags use, so a flag set on
        // another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object innerBindingObject, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
