package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for an icon cell with a check mark.
 */
public final class IconItemBinding extends IconBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slot 1 is the icon and slot 2 the check; the constructor relies on that order.
        sViewIds.put(R.id.myImageViewIcon, 1);
        sViewIds.put(R.id.imCheck, 2);
    }

    public long mDirtyFlags = -1L;

    public IconItemBinding(androidx.databinding.d_2 bindingComponent, View root) {
        // Three slots: the root plus two mapped views.
        this(bindingComponent, root, ViewDataBinding.n(root, 3, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private IconItemBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        // The base expects check first, so slot 2 precedes slot 1 here.
        super(bindingComponent, root, (ImageView) bindings[2], (ShapeableImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // rootLayout is slot 0, the same view as root.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single bit covers the initial bind.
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
        // No observable fields, so this never rebinds.
        return false;
    }
}
