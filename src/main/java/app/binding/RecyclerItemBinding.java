package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;

/**
 * Binding for a layout whose root is itself a RecyclerView, held as recyclerView by ListBinding.
 */
public final class RecyclerItemBinding extends ListBinding {

    public long mDirtyFlags = -1L;

    public RecyclerItemBinding(androidx.databinding.d_2 component, View root) {
        // One slot, with no id map: slot 0 is the root RecyclerView.
        super(component, root, (RecyclerView) ViewDataBinding.n(root, 1, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the binding pending until the first pass.
            mDirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean o(int indexParam, int fieldId, Object model) {
        return false;
    }
}
