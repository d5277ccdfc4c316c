package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

/**
 * Binding for an icon cell with a selected-state image.
 */
public final class SelectIconItemBinding extends SelectIconBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // imSelected is slot 1 and imIcon slot 2; the constructor passes them reversed.
        sViewIds.put(R.id.imSelected, 1);
        sViewIds.put(R.id.imIcon, 2);
    }

    public long mDirtyFlags = -1L;

    public SelectIconItemBinding(androidx.databinding.d_2 bindingComponent, View root) {
        // Three slots: the root plus two mapped views.
        this(bindingComponent, root, ViewDataBinding.n(root, 3, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private SelectIconItemBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        // The base takes icon then selected, so slot 2 comes before slot 1.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // rootLayout is slot 0, the same view as root.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One bit marks the initial bind as pending.
            this.mDirtyFlags = 1L;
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
        }
        return false;
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object innerBindingObject) {
        // No observable fields, so this always declines.
        return false;
    }
}
