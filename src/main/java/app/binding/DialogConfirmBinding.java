/*
 * Binds the confirm dialog, mapping its views into five slots and turning the visible flag into
 * the visibility of the separator and the message text. setVisible and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then applies visibility when bit 0x1 or 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class DialogConfirmBinding extends DialogConfirmBaseBinding {
    /**
     * Bit 0x1 marks a changed visible value and bit 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the buttons are found by id; slots 1 and 2 hold the message text and the separator,
        // and slot 0 holds the root.
        sViewsWithIds.put(R.id.btPositive, 3);
        sViewsWithIds.put(R.id.btNegative, 4);
    }
    @NonNull
    public final View separator;

    public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the negative button, the positive button and the message in that order,
        // from slots 4, 3 and 1.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.separator = (View) bindings[2];
        this.separator.setTag(null);
        this.tvMessage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setVisible that lands during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int mVisibleViewGONEViewVISIBLE = 0;
        Boolean visible = mVisible;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean visibleJavaLangBooleanFalse = false;
            visibleJavaLangBooleanFalse = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x3L) != 0) {
                if(visibleJavaLangBooleanFalse) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // A true flag gives GONE, and a false or null one gives VISIBLE. For example,
            // setVisible(true) sets bit 0x1, safeUnbox yields true, and both views are hidden.
            mVisibleViewGONEViewVISIBLE = ((visibleJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.separator.setVisibility(mVisibleViewGONEViewVISIBLE);
            this.tvMessage.setVisibility(mVisibleViewGONEViewVISIBLE);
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
    public final void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is the one setVisible reports to notifyPropertyChanged; the value must be a Boolean
        // or null, or the cast throws.
        if (3 == variableId) {
            setVisible((Boolean) variable);
            return true;
        }
        return false;
    }
}
