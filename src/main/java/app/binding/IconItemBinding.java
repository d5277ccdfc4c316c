/*
 * Concrete binding for a photo-grid item. mapBindings fills a three-slot array, the base receives
 * the check image, the icon and the root, and a single dirty flag records whether a rebind is
 * still pending.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IconItemBinding extends IconBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.myImageViewIcon, 1);
        sViewIds.put(R.id.imCheck, 2);
    }

    public long mDirtyFlags = -1L;

    public IconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root at 0 plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private IconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the check image first, so imCheck's slot 2 comes before myImageViewIcon's
        // slot 1; the root at slot 0 becomes rootLayout.
        super(bindingComponent, root, (ImageView) bindings[2], (ShapeableImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // rootLayout was assigned by the base constructor from bindings[0], so this clears the
        // root view's own tag.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 1 makes hasPendingBindings return true until the rebind queued below
            // runs.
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
     * Every variable id is rejected with false, since the layout binds none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
