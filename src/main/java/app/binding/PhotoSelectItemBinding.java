/*
 * Concrete binding for a photo-picker cell with an icon and a selection marker on a
 * ConstraintLayout root. viewIds places the icon in slot 1 and the marker in slot 2 of a
 * three-element array, and the root fills slot 0. The constructor hands all three to
 * AvatarShapeBaseBinding, registers the binding on the root and schedules one rebind that only
 * clears the flag.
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

public final class PhotoSelectItemBinding extends AvatarShapeBaseBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.myImageViewIcon, 1);
        viewIds.put(R.id.imSelected, 2);
    }

    public long dirtyFlags = -1L;

    public PhotoSelectItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    private PhotoSelectItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Argument order is marker (slot 2), icon (slot 1), then root (slot 0), which is the order
        // the base constructor expects.
        super(component, root, (ImageView) bindings[2], (ShapeableImageView) bindings[1],
            (ConstraintLayout) bindings[0]);
        // rootLayout is read after super returns, so it must already hold the slot-0 root for its
        // layout tag to be cleared.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value marks a pending bind; the specific value 2 is never tested in this
            // class.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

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
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int vector, Object model, int property) {
        return false;
    }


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
