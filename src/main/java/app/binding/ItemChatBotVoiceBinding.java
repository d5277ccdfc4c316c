/*
 * Maps the views of a chat bot voice item layout, passing tvBotText and viewContentCenter to the
 * base and binding no expressions. The dirty flags only mark whether the initial pass is still
 * pending, and executeBindings clears them without touching any view.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class ItemChatBotVoiceBinding extends TitleBarBinding {

	public static final SparseIntArray VIEW_INDEXES;

	static {
		// Slot 0 is the tagged root CardView and slots 1 to 8 are found by id, hence the size 9
		// below.
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.llRoot, 1);
		VIEW_INDEXES.put(R.id.btDrag, 2);
		VIEW_INDEXES.put(R.id.tvFrom, 3);
		VIEW_INDEXES.put(R.id.llSelectedItem, 4);
		VIEW_INDEXES.put(R.id.btDelete, 5);
		VIEW_INDEXES.put(R.id.tvBotText, 6);
		VIEW_INDEXES.put(R.id.tvContent, 7);
		VIEW_INDEXES.put(R.id.viewContentCenter, 8);
	}

	public long dirtyFlags = -1L;

	public ItemChatBotVoiceBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_INDEXES));
	}

	private ItemChatBotVoiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Per the id map, bindings[6] is tvBotText and bindings[8] is viewContentCenter.
		super(bindingComponent, view, (TextView) bindings[6], (View) bindings[8]);
		ImageView deleteButton = (ImageView) bindings[5];
		ImageButton dragButton = (ImageButton) bindings[2];
		LinearLayout rootLayout = (LinearLayout) bindings[1];
		LinearLayout selectedItemLayout = (LinearLayout) bindings[4];
		TextView contentText = (TextView) bindings[7];
		TextView fromText = (TextView) bindings[3];
		((CardView) bindings[0]).setTag(null);
		// Lets the data-binding runtime find this binding again from the root view.
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 1 keeps hasPendingBindings true until the first executeBindings.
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
