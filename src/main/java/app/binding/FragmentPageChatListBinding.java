/*
 * Binds the chat list page to its friend list view model, where two LiveData booleans drive the
 * visibility of a progress bar and of the layout holding the empty-list text. setViewModel and the
 * LiveData callbacks only set dirty bits and request a rebind. executeBindings takes the bits,
 * then re-registers and reads only the LiveData whose mask they hit and updates the matching view.
 * Bit 1 marks slot 0 changes, bit 2 slot 1, bit 4 a new model, and bit 8 the first or invalidated
 * pass.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.message.home.page.chat.FriendListViewModel;

public final class FragmentPageChatListBinding extends FriendListBindingBase {

	public static final SparseIntArray VIEW_INDEXES;

	static {
		// Slots 0 to 2 are tagged views (the root, contentLayout and progressBar) and slots 3 and
		// 4 are id-matched, giving the array size 5.
		VIEW_INDEXES = new SparseIntArray();
		VIEW_INDEXES.put(R.id.recyclerView, 3);
		VIEW_INDEXES.put(R.id.tvEmptyDes, 4);
	}

	public final LinearLayout contentLayout;
	public long dirtyFlags = -1L;
	public final ContentLoadingProgressBar progressBar;

	public FragmentPageChatListBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_INDEXES));
	}

	private FragmentPageChatListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// bindings[3] is recyclerView and bindings[4] is tvEmptyDes, which the base stores as
		// recyclerView and emptyText.
		super(bindingComponent, view, (RecyclerView) bindings[3], (TextView) bindings[4]);
		((ConstraintLayout) bindings[0]).setTag(null);
		LinearLayout layout = (LinearLayout) bindings[1];
		this.contentLayout = layout;
		layout.setTag(null);
		ContentLoadingProgressBar bar = (ContentLoadingProgressBar) bindings[2];
		this.progressBar = bar;
		bar.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 8 passes both 0xD and 0xE, so the first pass registers both LiveData and sets
			// both visibilities.
			this.dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		int contentVisibility;
		int progressVisibility;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// With no model both LiveData are null, so safeUnbox gives false for each and both views
		// get 8.
		FriendListViewModel model = this.viewModel;
		// 0xD covers slot 0, model or first bind, and drives the progress bar; 0xE covers slot 1,
		// model or first bind, and drives the content layout.
		if ((flags & 0xF) != 0) {
			if ((flags & 0xD) != 0) {
				LiveData<Boolean> emptyData = model != null ? model.getLoading() : null;
				// Passing null unregisters the slot 0 observer. A non-null LiveData is observed,
				// and its changes arrive through onFieldChange with localFieldId 0.
				updateLiveDataRegistration(0, emptyData);
				boolean emptyValue = ViewDataBinding.safeUnbox(emptyData != null ? emptyData.getValue() : null);
				if ((flags & 0xD) != 0) {
					// Bits 16 to 128 only record which branch was taken. They are OR'd into the
					// local copy, not into dirtyFlags.
					flags |= emptyValue ? 32L : 16L;
				}
				// 0 is VISIBLE and 8 is GONE: the progress bar shows only while loading is true
				// (slot 0 holds loading), and a null value counts as false.
				progressVisibility = emptyValue ? 0 : 8;
			} else {
				progressVisibility = 0;
			}
			if ((flags & 0xE) != 0) {
				LiveData<Boolean> loadingData = model != null ? model.getEmpty() : null;
				// Slot 1 reports through onFieldChange case 1, which calls onListChanged.
				updateLiveDataRegistration(1, loadingData);
				boolean loadingValue = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
				if ((flags & 0xE) != 0) {
					flags |= loadingValue ? 128L : 64L;
				}
				// The content layout (the empty-list text) is visible only while the list is empty
				// (slot 1 holds empty).
				contentVisibility = loadingValue ? 0 : 8;
			} else {
				contentVisibility = 0;
			}
		} else {
			contentVisibility = 0;
			progressVisibility = 0;
		}
		// Each view is touched only when its own mask matched. For example, a slot 1 change (bit
		// 2) hits 0xE but not 0xD, so it updates contentLayout and leaves the progress bar as it
		// is.
		if ((0xE & flags) != 0) {
			this.contentLayout.setVisibility(contentVisibility);
		}
		if ((flags & 0xD) != 0) {
			this.progressBar.setVisibility(progressVisibility);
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
		switch (localFieldId) {
			case 0 -> {
				LiveData data = (LiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						// Only fieldId 0, the whole-value change of the LiveData, marks bit 1. Any
						// other id is reported as no change.
						this.dirtyFlags |= 1;
					}
					return true;
				}
				return false;
			}
			case 1 -> {
				LiveData data = (LiveData) object;
				return this.onListChanged(fieldId);
			}
			default -> {
				return false;
			}
		}
	}

	@Override
	public final void setViewModel(FriendListViewModel friendListViewModel) {
		this.viewModel = friendListViewModel;
		synchronized (this) {
			// Bit 4 hits both masks, so a new model re-registers both slots and refreshes both
			// visibilities.
			this.dirtyFlags |= 4;
		}
		// Notifies observers with property id 13 before scheduling the rebind.
		notifyPropertyChanged(13);
		requestRebind();
	}

	public final boolean onListChanged(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 2;
				return true;
			}
		}
		return false;
	}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 8, which hits both masks and forces a full pass.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so the model is set only through setViewModel.
        return false;
    }
}
