/*
 * Binds the voice dialog's views and tints two labels as an either-or pair: primaryLabel follows
 * the selected flag and secondaryLabel shows its opposite. setSelected records the value, sets a
 * dirty bit and requests a rebind, and executeBindings later applies both tints in one pass. No
 * LiveData or observable fields are watched.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

import app.imageloader.BindingAdapters;

public final class DialogAddVoiceBinding extends SeekBarDialogBindingBase {

	public static final SparseIntArray VIEW_INDEXES;

	static {
		VIEW_INDEXES = new SparseIntArray();
		// Slots 3 to 8 are id-matched views and slots 0 to 2 are tagged views, hence the array
		// size 9.
		VIEW_INDEXES.put(R.id.btCancel, 3);
		VIEW_INDEXES.put(R.id.tvTitle, 4);
		VIEW_INDEXES.put(R.id.btDone, 5);
		VIEW_INDEXES.put(R.id.seekBar, 6);
		VIEW_INDEXES.put(R.id.tvDuration, 7);
		VIEW_INDEXES.put(R.id.llMessageFrom, 8);
	}

	public long dirtyFlags = -1L;

	public DialogAddVoiceBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_INDEXES));
	}

	private DialogAddVoiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// From the id map, bindings[3] is btCancel, [5] btDone, [8] llMessageFrom, [6] seekBar and
		// [7] tvDuration. The tagged slots 2 and 1 become primaryLabel and secondaryLabel.
		super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[5], (CardView) bindings[8], (SeekBar) bindings[6], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1]);
		TextView titleText = (TextView) bindings[4];
		((LinearLayout) bindings[0]).setTag(null);
		this.primaryLabel.setTag(null);
		this.secondaryLabel.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 2 marks the initial bind and bit 1 a change of selected. The mask 3 used below
			// matches either, so the first pass tints both labels even before setSelected is
			// called.
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		boolean primarySelected;
		boolean secondarySelected;
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean selectedValue = this.selected;
		if ((flags & 3) != 0) {
			// safeUnbox maps a null selected to false. For example, selected null gives primary
			// false and secondary true, while selected true gives the reverse.
			primarySelected = ViewDataBinding.safeUnbox(selectedValue);
			secondarySelected = ViewDataBinding.safeUnbox(!primarySelected);
		} else {
			primarySelected = false;
			secondarySelected = false;
		}
		if ((flags & 3) != 0) {
			BindingAdapters.applyTextTint(this.primaryLabel, primarySelected);
			BindingAdapters.applyTextTint(this.secondaryLabel, secondarySelected);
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
		// Nothing is observed, so this reports no change for every field.
		return false;
	}

	@Override
	public final void setSelected(Boolean selected) {
		this.selected = selected;
		synchronized (this) {
			// Bit 1 passes mask 3, so the next pass re-tints both labels.
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(7);
		requestRebind();
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 alone is enough for a full pass, because only mask 3 is checked.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
