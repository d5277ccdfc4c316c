/*
 * Concrete binding for a layout that is a single ConstraintLayout with no variables. It maps the
 * root, registers itself on the view, and keeps one dirty-flag word only to report whether the
 * scheduled rebind has run.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class ConstraintItemBinding extends SimpleLayoutBaseBinding {

    /**
     * Starts at -1, with all bits set, until the constructor sets it to 1; any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    public ConstraintItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        // With one slot and no id table, mapBindings yields just the tagged root at index 0, whose
        // layout tag is cleared on the next line.
        super(component, root, (ConstraintLayout) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding recover it
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the flag, under the same lock that
        // hasPendingBindings reads.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int indexParam, Object model, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
