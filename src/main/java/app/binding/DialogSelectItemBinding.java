/*
 * Maps an item-selection dialog's views (cancel, title, done and a RecyclerView) onto the base
 * fields and binds no expressions. Its dirty flags only track whether the initial pass has run,
 * and executeBindings just clears them.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;

public final class DialogSelectItemBinding extends DialogRecyclerBindingBase {

	public static final SparseIntArray VIEW_INDEXES;

	static {
		VIEW_INDEXES = new SparseIntArray();
		// Slot 0 is the tagged root LinearLayout and slots 1 to 4 are found by id, so mapBindings
		// needs 5 slots.
		VIEW_INDEXES.put(R.id.btCancel, 1);
		VIEW_INDEXES.put(R.id.tvTitle, 2);
		VIEW_INDEXES.put(R.id.btDone, 3);
		VIEW_INDEXES.put(R.id.recyclerView, 4);
	}

	public long dirtyFlags = -1L;

	public DialogSelectItemBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_INDEXES));
	}

	private DialogSelectItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Per the id map, bindings[1] is btCancel, [3] btDone, [4] recyclerView and [2] tvTitle.
		super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
		((LinearLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 1 makes hasPendingBindings true until the first executeBindings runs.
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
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
            // Leaves the flags at zero, so hasPendingBindings is false right after this call.
            // requestRebind still schedules a pass, which has nothing to update.
            this.dirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
