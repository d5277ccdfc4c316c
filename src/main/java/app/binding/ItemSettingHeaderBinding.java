/*
 * Binds a settings header item, a root ConstraintLayout and the title text view, with no bound
 * expressions, so the dirty flag only tracks the pending initial pass.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class ItemSettingHeaderBinding extends TitleBindingBase {

	public static final SparseIntArray VIEW_INDEXES;

	static {
		VIEW_INDEXES = new SparseIntArray();
		// Slot 0 is the tagged root and slot 1 is the id-matched tvTitle, giving two slots.
		VIEW_INDEXES.put(R.id.tvTitle, 1);
	}

	public long dirtyFlags = -1L;

	public ItemSettingHeaderBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_INDEXES));
	}

	private ItemSettingHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// tvTitle becomes the base's titleText.
		super(bindingComponent, view, (TextView) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 1 keeps hasPendingBindings true until executeBindings clears it.
			this.dirtyFlags = 1L;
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
            // Sets the flags to zero, so hasPendingBindings is false right after this call.
            this.dirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, since this binding has no variables.
        return false;
    }
}
