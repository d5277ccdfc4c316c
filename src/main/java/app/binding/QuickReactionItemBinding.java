/*
 * Binding for a quick-reaction list item: it maps the root layout and two image views, and
 * observes no data. executeBindings only clears the dirty flags, and all variables and field
 * changes are rejected.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class QuickReactionItemBinding extends ConstraintHolderBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imSelected, 1);
        viewIds.put(R.id.imIcon, 2);
    }

    /**
     * Starts with all bits set until the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public QuickReactionItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    private QuickReactionItemBinding(DataBindingComponent cp, View root, Object[] fields) {
        // Slot 0 is the root layout. The two image views sit in slots 1 and 2 through viewIds.
        super(cp, root, (ConstraintLayout) fields[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No values are bound, so a pass just marks the binding clean.
     */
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
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flags to 0 rather than marking them dirty, so hasPendingBindings reports false
     * right after this call even though a rebind is requested.
     */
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
