/*
 * Concrete binding for a screen with a top bar, a back control and a list. It maps three ids into
 * slots and passes two of them to TextListBinding's constructor. A dirty flag of 1 marks a rebind
 * as pending until executeBindings sets it to zero.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;

public final class RecyclerBinding2 extends TextListBinding {
    /**
     * llTopBar at slot 1 is located but not passed on.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.llTopBar, 1);
        sViewIds.put(R.id.btBack, 2);
        sViewIds.put(R.id.recyclerView, 3);
    }

    public long mDirtyFlags = -1L;

    public RecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root at 0 plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private RecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btBack at slot 2 is cast to TextView, so the view with that id must be a TextView or a
        // subclass, or the cast throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[2], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
            // Setting the flag again before requestRebind makes hasPendingBindings report true
            // until the pass runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
