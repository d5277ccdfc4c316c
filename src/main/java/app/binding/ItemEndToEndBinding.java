/*
 * Binds a small card layout with no data expressions, mapping four slots and passing them to the
 * base class constructor. Bit 0x1 of the dirty flags is set at construction and by invalidateAll,
 * and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class ItemEndToEndBinding extends CardBindingBase {
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 holds the root, so the three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.tvIMessTime, 1);
        sViewsWithIds.put(R.id.cardEndToEnd, 2);
        sViewsWithIds.put(R.id.tvEndToEnd, 3);
    }

    public ItemEndToEndBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemEndToEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in this order: the card from slot 2, the root layout from slot 0, then
        // the texts from slots 3 and 1.
        super(bindingComponent, root, (CardView) bindings[2], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[1]);
        // contentLayout is declared by the base class; its binding tag is cleared before the root
        // is linked to this binding.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // No variable ids exist, so the result is always false.
        return false;
    }
}
