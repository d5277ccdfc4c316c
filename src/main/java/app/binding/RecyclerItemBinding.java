/*
 * Concrete binding whose layout is a single RecyclerView: mapBindings with one slot and no id
 * table returns that view as the root, and ListBinding stores it. With no variables or observers,
 * the dirty flag only reports whether the scheduled rebind has run.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;

public final class RecyclerItemBinding extends ListBinding {

    public long mDirtyFlags = -1L;

    public RecyclerItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root, (RecyclerView) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        // Clears the layout tag on the list, which is also the root view here.
        this.recyclerView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
