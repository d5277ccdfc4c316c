/*
 * Concrete binding for a camera screen layout. It maps fourteen ids into array slots and passes
 * seven of the found views to the base constructor. A dirty flag set to 2 marks the binding as
 * needing a rebind until executeBindings clears it.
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
import com.otaliastudios.cameraview.CameraView;

public final class CameraBinding2 extends CameraBinding {
    /**
     * Keys are view ids and values are their slots. topAppBar, llRightTopBar, videoContainer,
     * llBottom, imTopExpand, bt2 and bt3 are located but not passed on.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.imBgAvatar, 1);
        sViewIds.put(R.id.topAppBar, 2);
        sViewIds.put(R.id.btBack, 3);
        sViewIds.put(R.id.tvCallingTitle, 4);
        sViewIds.put(R.id.llRightTopBar, 5);
        sViewIds.put(R.id.videoContainer, 6);
        sViewIds.put(R.id.camera, 7);
        sViewIds.put(R.id.btAddImage, 8);
        sViewIds.put(R.id.llBottom, 9);
        sViewIds.put(R.id.imTopExpand, 10);
        sViewIds.put(R.id.bt1, 11);
        sViewIds.put(R.id.bt2, 12);
        sViewIds.put(R.id.bt3, 13);
        sViewIds.put(R.id.bt4, 14);
    }

    public long mDirtyFlags = -1L;

    public CameraBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots hold the root at 0 plus the fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private CameraBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters. bt1 at slot 11 and bt4 at 14 come first, then
        // btAddImage at 8 and btBack at 3, the camera at 7, imBgAvatar at 1 and tvCallingTitle at
        // 4.
        super(bindingComponent, root, (ImageView) bindings[11], (ImageView) bindings[14],
                (ImageButton) bindings[8], (ImageButton) bindings[3], (CameraView) bindings[7],
                (ImageView) bindings[1], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings, so 2 behaves the same as
            // the 1 that other bindings use.
            this.mDirtyFlags = 2L;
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

    /**
     * Meets the base's no-argument setViewModel; it stores nothing and marks nothing dirty.
     */
    @Override
    public final void setViewModel() {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
