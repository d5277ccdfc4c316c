/*
 * Binds the date-time picker dialog's views to its view model. tvYear's text switches between the
 * add and update strings depending on whether the model's state holds a loaded preview with
 * isUpdate true. tvSubtitle's enabled state follows the model's readiness LiveData, and tvSubtitle
 * carries the click listener. Setters, LiveData callbacks and invalidation only OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes those bits under the lock and
 * updates only the views whose masks they hit. Clicks reach onClick through one ClickListener, and
 * onClick hands the current model to a save hook.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

import callback.ClickListener;
import app.preview.DateTimePreviewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DateTimePickerBinding extends DateTimePickerDialogBinding implements ClickListener.ClickCallback {

	// Maps view ids to their slot in the bindings array.
	public static final SparseIntArray VIEW_INDEXES;

	static {
		// Slots 4 to 11 are views matched by id. Slots 0 to 3 are views located through their
		// binding tags, and the array size 12 passed to mapBindings must cover the highest slot.
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.llSmallFeature, 4);
		VIEW_INDEXES.put(R.id.btCancel, 5);
		VIEW_INDEXES.put(R.id.nativeLayout, 6);
		VIEW_INDEXES.put(R.id.llMessageTitle, 7);
		VIEW_INDEXES.put(R.id.tvMessageTitle, 8);
		VIEW_INDEXES.put(R.id.llDate, 9);
		VIEW_INDEXES.put(R.id.tvDate, 10);
		VIEW_INDEXES.put(R.id.recycleViewTimeLine, 11);
	}

	public final ClickListener clickListener;
	/**
	 * Bit 1 means the state LiveData changed, bit 2 the readiness LiveData changed, bit 4 a new
	 * view model was set, and bit 8 a full initial bind. Bits 16 and 32 are only added to a local
	 * copy inside executeBindings. The field starts at -1, but the constructor overwrites it with
	 * 8.
	 */
	public long dirtyFlags = -1L;

	public DateTimePickerBinding(DataBindingComponent bindingComponent, View view) {
		// Resolves the layout's views into a 12-slot array, using VIEW_INDEXES for the id-matched
		// views, before the private constructor casts each slot to its field type.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEW_INDEXES));
	}

	private DateTimePickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, (TextView) bindings[5], (TextView) bindings[1], (LinearLayout) bindings[9], (LinearLayout) bindings[7], (ConstraintLayout) bindings[3], (View) bindings[4], (NextGenNativeAdLayout) bindings[6], (RecyclerView) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[2]);
		// The views in the tagged slots were found through their tags, so those tags are cleared
		// once the views are mapped.
		this.tvSubtitle.setTag(null);
		this.clRoot.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.tvYear.setTag(null);
		// Stores this binding on the root view under the dataBinding id, which is how the
		// data-binding runtime finds an existing binding for the view.
		view.setTag(R.id.dataBinding, this);
		// Source id 1 is what onClick receives. onClick ignores it, so every click routed here
		// triggers the same action.
		this.clickListener = new ClickListener(this, 1);
		synchronized (this) {
			// Bit 8 alone passes all three masks checked in executeBindings (0xD, 0xE and 8). The
			// first pass therefore sets the text, the enabled state and the click listener.
			this.dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public final void onClick(int sourceId) {
		// The model is read once, and with no view model set the click does nothing.
		DateTimePickerViewModel model = this.mViewModel;
		if ((model != null ? 1 : 0) != 0) {
			model.getClass();
			app.ui.hooks.ViewModelLaunchBlockKt.save(model);
		}
	}

	@Override
	public final void executeBindings() {
		boolean enabled;
		String buttonText;
		long flags;
		synchronized (this) {
			// Taking and zeroing the flags under the lock means a change that arrives while views
			// are being updated sets new bits and triggers another pass instead of being lost.
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		DateTimePickerViewModel model = this.mViewModel;
		if ((0xF & flags) != 0) {
			if ((flags & 0xD) != 0) {
				LiveData<app.result.Resource<DateTimePreviewModel>> previewData = model != null ? model.getState() : null;
				// Slot 0 observes the current state LiveData, and later changes come back through
				// onFieldChange with localFieldId 0. With a null model, null is passed, which
				// drops any earlier observer.
				updateLiveDataRegistration(0, previewData);
				app.result.Resource<DateTimePreviewModel> previewState = previewData != null ? previewData.getValue() : null;
				// The preview is the state while it holds a loaded preview.
				DateTimePreviewModel value = previewState instanceof app.result.Resource.Success ? ((app.result.Resource.Success<DateTimePreviewModel>) previewState).getData() : null;
				// A loading or failed Resource, or a null value, gives isUpdate false.
				boolean isUpdate = value != null ? value.isUpdate() : false;
				if ((flags & 0xD) != 0) {
					// These bits only mark which string branch was taken and are not read again in
					// this method.
					flags |= isUpdate ? 32L : 16L;
				}
				// For example, a Success holding a preview with isUpdate true yields
				// update_date_time, and every other case yields add_date_time.
				buttonText = this.tvYear.getResources().getString(isUpdate ? R.string.update_date_time : R.string.add_date_time);
			} else {
				buttonText = null;
			}
			if ((flags & 0xE) != 0) {
				LiveData<Boolean> enabledData = model != null ? model.isReady() : null;
				updateLiveDataRegistration(1, enabledData);
				// Slot 1 observes readiness. safeUnbox turns a null or missing value into false,
				// so tvSubtitle stays disabled until the model reports true.
				enabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
			} else {
				enabled = false;
			}
		} else {
			enabled = false;
			buttonText = null;
		}
		if ((flags & 0xE) != 0) {
			this.tvSubtitle.setEnabled(enabled);
		}
		// The listener is attached only when bit 8 is set, that is, on the first pass or after
		// invalidateAll, not on a model change.
		if ((8 & flags) != 0) {
			this.tvSubtitle.setOnClickListener(this.clickListener);
		}
		if ((flags & 0xD) != 0) {
			TextViewBindingAdapter.setText(this.tvYear, buttonText);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Returns true while any dirty bit is still set, i.e. between a change and the next
			// executeBindings.
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 -> {
				LiveData data = (LiveData) object;
				// fieldId 0 is the whole-value change of the LiveData. Other ids are reported as
				// no change.
				if (fieldId == 0) {
					synchronized (this) {
						this.dirtyFlags |= 1;
					}
					return true;
				}
				return false;
			}
			case 1 -> {
				LiveData data = (LiveData) object;
				// Slot 1 changes are handled by onLoadingChanged, which sets bit 2.
				return this.onLoadingChanged(fieldId);
			}
			default -> {
				return false;
			}
		}
	}

	@Override
	public final void setViewModel(DateTimePickerViewModel dateTimePickerViewModel) {
		this.mViewModel = dateTimePickerViewModel;
		synchronized (this) {
			// Bit 4 passes both 0xD and 0xE, so a new model re-registers both LiveData slots and
			// refreshes the text and enabled state, but not the click listener.
			this.dirtyFlags |= 4;
		}
		// Notifies observers of this binding with property id 13 before scheduling the rebind.
		notifyPropertyChanged(13);
		requestRebind();
	}

	public final boolean onLoadingChanged(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Returning true tells the runtime the change matters, so it schedules a rebind.
				this.dirtyFlags |= 2;
				return true;
			}
		}
		return false;
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8 rather than adding to them. Because 8 hits every
            // mask, the next pass rebinds everything and re-registers both LiveData slots.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the view model can only be supplied through setViewModel.
        return false;
    }
}
