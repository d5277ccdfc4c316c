/*
 * Binds the call message layout, which has no variables. The constructor maps views by id through
 * sViewsWithIds, passes the message TextView to the parent and schedules one rebind. After that,
 * executeBindings only clears the dirty flags.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class CallMessageBinding extends LabelBinding{

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so the
     * message TextView lands at slot 4 and is passed to the parent.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 1);
        sViewsWithIds.put(R.id.imCallDirect, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
    }

    public CallMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CallMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4]);
        // Views without fields are only cast to check their types
        final ImageView imCallDirect = (ImageView) bindings[2];
        final LinearLayout llContent = (LinearLayout) bindings[3];
        final ConstraintLayout llRoot = (ConstraintLayout) bindings[1];
        this.mDirtyFlags = -1;

        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that inflation left on the root layout.
        constraintLayout.setTag(null);

        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Flag 1 marks a pending first bind. hasPendingBindings reports true until executeBindings
        // clears it.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, since this layout declares no variables to set.
        return false;
    }
}
