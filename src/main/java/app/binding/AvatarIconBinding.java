/*
 * Binding for a layout whose only named child is a ShapeableImageView; it binds no data.
 * mapBindings places the root LinearLayout in slot 0 and, through viewsById, the image in slot 1.
 * The constructor and invalidateAll set bit 1 and request a rebind. executeBindings only clears
 * the flags, so hasPendingBindings is true only until the next pass.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarIconBinding extends ShapeableImageBinding {

    /**
     * Maps a view's resource id to the array slot it fills. It is built once for the class in the
     * static block.
     */
    public static final SparseIntArray viewsById;

    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.myImageViewIcon, 1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AvatarIconBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsById));
    }

    private AvatarIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout puts any other view type in slot 1, this cast throws ClassCastException.
        super(bindingComponent, root, ((ShapeableImageView) bindings[1])
                );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the single pending-pass marker; invalidateAll sets it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
