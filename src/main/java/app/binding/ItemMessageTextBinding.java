/*
 * Maps a text message row's views into a chat bubble binding. The left (received) and right (sent)
 * bubble views, their emotion rulers, the member-seen layout and the received and sent text views
 * go to the base. No expressions are bound, bindModel and executeBindings do no view work, and the
 * dirty flag only marks the pending initial pass.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.widget.avatar.MessageEmotionLayout;
import com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView;

public final class ItemMessageTextBinding extends ChatBubbleBinding {

	public static final SparseIntArray VIEW_INDEXES;

	static {
		VIEW_INDEXES = new SparseIntArray();
		// Slots 0 and 1 are tagged views (the root LinearLayout and a ConstraintLayout) and slots
		// 2 to 17 are found by id, so 18 slots are mapped.
		VIEW_INDEXES.put(R.id.myLayoutMemberSeen, 2);
		VIEW_INDEXES.put(R.id.llRootMessage, 3);
		VIEW_INDEXES.put(R.id.leftLlMessage, 4);
		VIEW_INDEXES.put(R.id.leftMessage, 5);
		VIEW_INDEXES.put(R.id.leftBubbleChatView, 6);
		VIEW_INDEXES.put(R.id.tvMemberName, 7);
		VIEW_INDEXES.put(R.id.tvMessageReceived, 8);
		VIEW_INDEXES.put(R.id.tvTimeReceive, 9);
		VIEW_INDEXES.put(R.id.leftViewEmotionRuler, 10);
		VIEW_INDEXES.put(R.id.leftMessageEmotionLayout, 11);
		VIEW_INDEXES.put(R.id.rightLlMessage, 12);
		VIEW_INDEXES.put(R.id.rightMessage, 13);
		VIEW_INDEXES.put(R.id.rightBubbleChatView, 14);
		VIEW_INDEXES.put(R.id.tvMessageSend, 15);
		VIEW_INDEXES.put(R.id.rightViewEmotionRuler, 16);
		VIEW_INDEXES.put(R.id.rightMessageEmotionLayout, 17);
	}

	public long dirtyFlags = -1L;

	public ItemMessageTextBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, VIEW_INDEXES));
	}

	private ItemMessageTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Per the id map the base receives, in order, leftBubbleChatView, leftViewEmotionRuler,
		// myLayoutMemberSeen, rightBubbleChatView, rightViewEmotionRuler, tvMessageReceived and
		// tvMessageSend.
		super(bindingComponent, view, (BubbleChatView) bindings[6], (View) bindings[10], (View) bindings[2], (BubbleChatView) bindings[14], (View) bindings[16], (TextView) bindings[8], (TextView) bindings[15]);
		ConstraintLayout leftMessageLayout = (ConstraintLayout) bindings[4];
		LinearLayout leftMessage = (LinearLayout) bindings[5];
		MessageEmotionLayout leftEmotionLayout = (MessageEmotionLayout) bindings[11];
		ConstraintLayout rootMessageLayout = (ConstraintLayout) bindings[3];
		ConstraintLayout rightMessageLayout = (ConstraintLayout) bindings[12];
		LinearLayout rightMessage = (LinearLayout) bindings[13];
		MessageEmotionLayout rightEmotionLayout = (MessageEmotionLayout) bindings[17];
		TextView memberNameText = (TextView) bindings[7];
		TextView timeReceiveText = (TextView) bindings[9];
		((LinearLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 2 keeps hasPendingBindings true until the first executeBindings clears it.
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	/**
	 * Empty, because this layout has no bound expressions for a model to fill.
	 */
	@Override
	public final void bindModel() {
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
        // No variables exist, so every id is rejected.
        return false;
    }
}
