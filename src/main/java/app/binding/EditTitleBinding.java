/*
 * Title-editor binding with no data expressions. mapBindings finds the root LinearLayout in slot 0
 * and, through viewsById, the input, cancel and save views in slots 1 to 3. Those views go to the
 * base class, and each binding pass only clears the dirty flag that the constructor and
 * invalidateAll set.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class EditTitleBinding extends EditTitleBaseBinding {

    /**
     * Maps view ids to the slots the private constructor reads; it is filled once in the static
     * block.
     */
    public static final SparseIntArray viewsById;

    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.edMessageTitle, 1);
        viewsById.put(R.id.btCancel, 2);
        viewsById.put(R.id.btSave, 3);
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

    public EditTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsById));
    }

    private EditTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 2 is cancel, slot 3 is save and slot 1 is
        // the input.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (EditText) bindings[1]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the single pending pass; hasPendingBindings stays true until
            // executeBindings clears it.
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
