/*
 * Concrete binding for a photo cell with an icon, a play marker and a remove button on a
 * ConstraintLayout root. viewIds reserves slots 1 to 3 in a four-element array, but only slot 0,
 * the root, is passed to ConstraintLayoutBaseBinding. With no variables, executeBindings just
 * clears the pending flag.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class RemovablePhotoBinding extends ConstraintLayoutBaseBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.myImageViewIcon, 1);
        viewIds.put(R.id.leftPlay, 2);
        viewIds.put(R.id.imRemove, 3);
    }

    public long dirtyFlags = -1L;

    public RemovablePhotoBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Using the three-argument base constructor sets rootLayout and reserves no observed local
        // fields, so rootLayout is non-null on the next line.
        super(component, root, (ConstraintLayout) ViewDataBinding.mapBindings(component, root, 4, null, viewIds)[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value marks the first bind as pending until executeBindings clears it.
            dirtyFlags = 1L;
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
