/*
 * Binds a dialog layout whose views have ids but no data expressions, so the binding only maps the
 * view tree and keeps one dirty flag. The public constructor maps the views into a five-slot array
 * and hands it to the private one. The private constructor tags the root and schedules a first
 * pass, and executeBindings then just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;

public final class DialogActionBinding extends EmptyBindingBase {
    /**
     * Bit 0x1 marks a full rebind as pending; zero means nothing is left to bind.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These numbers are slots in the array from mapBindings; slot 0 is kept for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.btCancel, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.cardAction, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
    }

    public DialogActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These views have no field here; the casts only check their types.
        TextView btCancel = (TextView) bindings[1];
        CardView cardAction = (CardView) bindings[3];
        RecyclerView recycleView = (RecyclerView) bindings[4];
        TextView tvTitle = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under this key lets the data binding library find it from the root
        // view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, so hasPendingBindings reports true until that pass clears the
        // flag.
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
        // No variable id is accepted, so callers always get false.
        return false;
    }
}
