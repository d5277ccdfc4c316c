package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

/**
 * Binding for a removable photo cell. Only the root layout is kept.
 */
public final class RemovablePhotoBinding extends ConstraintLayoutBaseBinding {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // These ids fill slots 1 to 3. Slot 0 is the root and needs no id entry.
        viewIds.put(R.id.myImageViewIcon, 1);
        viewIds.put(R.id.leftPlay, 2);
        viewIds.put(R.id.imRemove, 3);
    }

    public long dirtyFlags = -1L;

    public RemovablePhotoBinding(androidx.databinding.d_2 component, View root) {
        // Four slots are collected, which must cover the highest slot in viewIds (3).
        super(component, root, (ConstraintLayout) ViewDataBinding.n(root, 4, viewIds)[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Pending until the first j() call.
            dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean o(int vector, int property, Object model) {
        return false;
    }

}
