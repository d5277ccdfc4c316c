/*
 * Concrete binding for a call-list item. It locates seven views by id, passes six of them to its
 * base in the order the base constructor expects, and keeps one dirty flag that a rebind clears.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CallItemBinding extends AudioCallViewsBinding {
    /**
     * Values are slots in the array that mapBindings returns; llContent at slot 4 is located but
     * not handed to the base.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.llRoot, 1);
        sViewIds.put(R.id.avatarView, 2);
        sViewIds.put(R.id.btCallType, 3);
        sViewIds.put(R.id.llContent, 4);
        sViewIds.put(R.id.tvName, 5);
        sViewIds.put(R.id.imCallDirect, 6);
        sViewIds.put(R.id.tvMessage, 7);
    }

    public long mDirtyFlags = -1L;

    public CallItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots hold the root at 0 plus the seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private CallItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // R.id.btCallType maps to 3, so bindings[3] is the ImageButton, and bindings[6] from
        // imCallDirect is the ImageView.
        super(bindingComponent, root, (RoundedImageView) bindings[2], (ImageButton) bindings[3],
                (ImageView) bindings[6], (ConstraintLayout) bindings[1], (TextView) bindings[7],
                (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings reports true until the queued rebind runs
        // executeBindings.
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
            mDirtyFlags = 0L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, since the layout declares no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
