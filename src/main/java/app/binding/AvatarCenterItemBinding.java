/*
 * Concrete binding for a chat-style item. It finds six views by id, passes the avatar image and
 * center view to its base, and keeps one dirty flag. It declares no variables and observes no
 * fields, so each rebind only clears that flag.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarCenterItemBinding extends AvatarCenterBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the values run from 1 to 6.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.llRoot, 1);
        sViewIds.put(R.id.avatarView, 2);
        sViewIds.put(R.id.viewAvatarCenter, 3);
        sViewIds.put(R.id.llContent, 4);
        sViewIds.put(R.id.tvName, 5);
        sViewIds.put(R.id.tvMessage, 6);
    }

    /**
     * This initializer runs after the base constructor returns, and the constructor body then
     * overwrites -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public AvatarCenterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root plus the six ids; null means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private AvatarCenterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[2], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root lets DataBindingUtil.bind return this instance instead
        // of building a new one.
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

    /**
     * Reports pending work until executeBindings resets the flag to zero; right after construction
     * the flag is 1, so this returns true.
     */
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
