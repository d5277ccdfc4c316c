/*
 * The constructor maps two views out of the root, clears their tags, registers itself on the root,
 * and marks itself dirty. mDirtyFlags is the only state and is read and written under the object's
 * lock. invalidateAll sets it to 1 and requests a rebind, executeBindings sets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

/**
 * Binding of item_reaction: a row (the root LinearLayout) holding one reaction icon. It has no
 * variables, so the first bind only clears the dirty bit.
 */
public final class ItemReactionBinding extends AvatarItemBinding {
    /**
     * Starts with every bit set, until invalidateAll in the constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemReactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: bindings[0] is the root LinearLayout and bindings[1] is the
        // ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemReactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (LinearLayout) bindings[0], bindingComponent);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets data binding find it again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller the variable id is not recognised.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
