/*
 * Concrete binding for a theme-choice item. It maps two ids into a three-slot array, and the base
 * receives the icon, the selected image and the root. A dirty flag set on creation is cleared by
 * the first rebind.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class SelectIconItemBinding extends SelectIconBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.imSelected, 1);
        sViewIds.put(R.id.imIcon, 2);
    }

    public long mDirtyFlags = -1L;

    public SelectIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root plus both ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private SelectIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes iconImage first, so imIcon's slot 2 comes before imSelected's slot 1.
        // Swapping them would put the selection mark where the icon should be.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // rootLayout holds bindings[0] from the base constructor, so this clears the root view's
        // tag.
        rootLayout.setTag(null);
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
        // Synchronizes on this, the same lock that the flag writers take.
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
