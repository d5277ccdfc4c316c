/*
 * Binds the chat footer item, a root ConstraintLayout and one end-to-end text view, with no bound
 * expressions. The static inflate and bind helpers create the binding through DataBindingUtil for
 * the item_chat_footer layout. The dirty flag only marks the pending initial pass.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class ItemChatFooterBinding extends EndToEndBindingBase {

	public static final SparseIntArray VIEW_INDEXES;

	static {
		VIEW_INDEXES = new SparseIntArray();
		// Slot 0 is the tagged root and slot 1 is the id-matched tvEndToEnd, so two slots are
		// mapped.
		VIEW_INDEXES.put(R.id.tvEndToEnd, 1);
	}

	public long dirtyFlags = -1L;

	public ItemChatFooterBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_INDEXES));
	}

	private ItemChatFooterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
		// rootLayout is slot 0, and its binding tag is cleared after mapping.
		this.rootLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 1 keeps hasPendingBindings true until the first executeBindings clears it.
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
            // Sets the flags to zero, so hasPendingBindings is false right after. requestRebind
            // still schedules a pass, which has nothing to update.
            this.dirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static ItemChatFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_chat_footer. attachToRoot decides whether the new view is added to root or
        // only takes root's layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_chat_footer, root, attachToRoot);
    }

    @NonNull
    public static ItemChatFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root element's layout parameters are not resolved against any
        // container, and the view is left unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_chat_footer, null, false);
    }

    @NonNull
    public static ItemChatFooterBinding bind(@NonNull android.view.View view) {
        // Returns the binding for a view inflated from a bindable layout, with the result type
        // inferred from the declared return type.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
