/*
 * Binds the exit dialog layout, which has no variables. The constructor finds views through
 * sViewsWithIds, hands the two buttons and the ad views to the parent and schedules one rebind.
 * executeBindings then only clears the dirty flag, since there is nothing to copy into the views.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.button.MaterialButton;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public final class ExitDialogBinding extends ExitDialogBaseBinding {

    /**
     * Slot 0 is the root LinearLayout and slots 1 to 8 are the id-mapped views: the cancel button
     * is at 5, the exit button at 6, the ad card at 7 and the ad layout at 8.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopExit, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.llBottomExit, 4);
        sViewsWithIds.put(R.id.btCancel, 5);
        sViewsWithIds.put(R.id.btExit, 6);
        sViewsWithIds.put(R.id.cardAdsContainer, 7);
        sViewsWithIds.put(R.id.nextGenNativeAdLayout, 8);
    }

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight id-mapped views. A slot whose id is not found stays
        // null, and the matching field is then null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (CardView) bindings[7], (NextGenNativeAdLayout) bindings[8]);
        // Views without fields are only cast to check their types
        final ConstraintLayout llBottomExit = (ConstraintLayout) bindings[4];
        final ConstraintLayout llTopExit = (ConstraintLayout) bindings[1];
        final TextView tvMessage = (TextView) bindings[3];
        final TextView tvTitle = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that inflation left on the root layout.
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Flag 1 keeps hasPendingBindings true until the first executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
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
        // Returns false for every id, since this layout declares no variables.
        return false;
    }
}
