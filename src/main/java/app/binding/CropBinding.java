/*
 * Concrete crop-screen binding. It maps five ids into slots, casts them into the order that
 * CropActivityBaseBinding's constructor takes, and uses one dirty flag that a rebind clears.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.faketextmessage.waprank.R;

public final class CropBinding extends CropActivityBaseBinding {
    /**
     * Slot numbers here do not follow the base's parameter order; the constructor reorders them.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.cropImageView, 1);
        sViewIds.put(R.id.btCancel, 2);
        sViewIds.put(R.id.btChoose, 3);
        sViewIds.put(R.id.btFlip, 4);
        sViewIds.put(R.id.btRotate, 5);
    }

    public long mDirtyFlags = -1L;

    public CropBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at 0 and the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private CropBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btCancel at slot 2 becomes cancelButton and btChoose at 3 becomes chooseButton, then
        // btFlip at 4, btRotate at 5, and the cropper from slot 1 last. The root here is cast to
        // LinearLayout, so that cast must change if the layout's root type changes.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (ImageButton) bindings[4],
                (ImageButton) bindings[5], (CropImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is bound from variables, so a rebind only clears the flag.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
