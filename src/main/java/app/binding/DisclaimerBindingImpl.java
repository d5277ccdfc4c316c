/*
 * Concrete disclaimer binding that only looks up its views. The constructor fills a 7-slot array
 * with mapBindings, hands the typed entries to DisclaimerBinding and schedules one rebind.
 * executeBindings just clears the dirty flags, because no variables or observed values exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.button.MaterialButton;

public final class DisclaimerBindingImpl extends DisclaimerBinding {

    /**
     * Ids for slots 1 to 6; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imConfirm, 1);
        sViewsWithIds.put(R.id.llDisclaimer, 2);
        sViewsWithIds.put(R.id.llBottomDisclaimer, 3);
        sViewsWithIds.put(R.id.myButtonNotAgree, 4);
        sViewsWithIds.put(R.id.myButtonAction, 5);
        sViewsWithIds.put(R.id.myTextViewPrivacy, 6);
    }

    public long mDirtyFlags = -1L;

    public DisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed as llBottomDisclaimer, so that field and the root view are
        // the same LinearLayout.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[6]);

        this.llBottomDisclaimer.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending bit, which keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice is refused.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
        // No variables are declared, so every id returns false.
        return false;
    }
}
