/*
 * Binding for a member-picker dialog that shows or hides an empty-state layout and a progress bar
 * from two LiveData flags on its view model. Setting the view model and each LiveData change set a
 * dirty bit and request a rebind. executeBindings then reads the flags, re-registers observers and
 * updates only the views whose inputs changed. Slots 3 to 6 come from viewIds, while slots 1 and 2
 * are not in that table and are reached through the views' binding tags, which the constructor
 * clears.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.state.StateViewModel;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.dialog.listchat.PickMemberViewModel;

public final class PickMemberDialogBinding extends PickMemberBaseBinding {

    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat emptyLayout;
    public final ContentLoadingProgressBar progressBar;

    public PickMemberDialogBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIds));
    }

    private PickMemberDialogBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Cancel and done buttons (slots 3 and 4) and the list (slot 6) are passed to the base
        // class.
        super(component, root, (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.emptyLayout = (LinearLayoutCompat) bindings[1];
        this.emptyLayout.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[2];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is the initial-bind bit; it matches both masks in executeBindings, so the
            // first pass updates both views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // Dirty bits: 1 = empty state, 2 = loading state, 4 = view model, 8 = initial bind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive during the bind set
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Null before setViewModel; then both LiveData lookups give null, safeUnbox turns that
        // into false, and both views end up GONE.
        StateViewModel model = this.stateViewModel;
        int loadingStateIndex = 0;
        int viewIndex;

        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers bits 1, 4 and 8, which are all the inputs that can change the empty
            // state.
            long isOffset = dirtyFlags & 0xdL;
            if (isOffset != 0L) {
                LiveData<Boolean> emptyState = model != null ? model.getEmpty() : null;
                // Slot 0 observes the empty LiveData, replacing any earlier observer, so a change
                // there reaches onFieldChange with index 0.
                updateLiveDataRegistration(0, emptyState);
                boolean modelEmpty = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
                if (isOffset != 0L) {
                    dirtyFlags |= modelEmpty ? 32L : 16L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the empty layout shows only while the
                // flag is true.
                viewIndex = modelEmpty ? 0 : 8;
            } else {
                viewIndex = 0;
            }
            // 0xe covers bits 2, 4 and 8, which are the inputs of the loading state.
            long loadingStateReadCount = dirtyFlags & 0xeL;
            if (loadingStateReadCount != 0L) {
                LiveData<Boolean> loadingState = model != null ? model.getLoading() : null;
                updateLiveDataRegistration(1, loadingState);
                boolean modelLoading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
                if (loadingStateReadCount != 0L) {
                    dirtyFlags |= modelLoading ? 128L : 64L;
                }
                // Example: setViewModel with empty true and loading false sets bit 4; both masks
                // match, the empty layout becomes VISIBLE and the progress bar GONE.
                if (!modelLoading) {
                    loadingStateIndex = 8;
                }
            }
        } else {
            viewIndex = 0;
        }
        // A lone empty-state change (bit 1) fails this mask, so the progress bar keeps its current
        // visibility.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.progressBar.setVisibility(loadingStateIndex);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.emptyLayout.setVisibility(viewIndex);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int indexParam, Object model, int fieldId) {
        // indexParam is the slot given to updateLiveDataRegistration, and fieldId 0 is the
        // whole-object change that a LiveData update reports.
        switch (indexParam) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeLoadingState(fieldId);
        }
        return false;
    }

    /**
     * Setting bit 2 makes the next bind re-read only the loading state; returning true tells the
     * framework to schedule that bind.
     */
    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PickMemberViewModel viewModel) {
        // executeBindings reads this field, and bit 4 makes it recompute both visibilities against
        // the new model.
        this.stateViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Although declared after the constructors, this table is filled during class initialization,
     * before any instance is built.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.btCancel, 3);
        viewIds.put(R.id.btDone, 4);
        viewIds.put(R.id.tvTitle, 5);
        viewIds.put(R.id.recyclerView, 6);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the initial-bind bit so the next pass recomputes both views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the view model is set only through setViewModel.
        return false;
    }
}
