/*
 * Binds the quick-reaction dialog to a QuickReactionViewModel. Two LiveData booleans are observed:
 * the picker flag drives loadingBar visibility, and the bar flag drives doneContainer visibility.
 * Changes mark bits 0x1 and 0x2, a new view model marks 0x8, and a full invalidate marks 0x10.
 * executeBindings recomputes only the groups touched by those bits.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.dialog.quickreaction.QuickReactionViewModel;

public final class QuickReactionDialogBinding extends ConstraintLayoutBaseBinding {

    /**
     * Gives the untagged views slots 3 to 6 in the mapBindings array. Slots 0 to 2 are the tagged
     * root, doneContainer and loadingBar.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btCancel, 3);
        viewIds.put(R.id.tvTitle, 4);
        viewIds.put(R.id.btDone, 5);
        viewIds.put(R.id.recyclerView, 6);
    }

    public final LinearLayoutCompat doneContainer;
    public final ContentLoadingProgressBar loadingBar;
    /**
     * Begins fully set. The constructor narrows it to 0x10 before the first rebind.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public QuickReactionViewModel mViewModel;

    public QuickReactionDialogBinding(DataBindingComponent binding, View view) {
        // Seven slots cover indices 0 to 6.
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 7, null, viewIds));
    }

    private QuickReactionDialogBinding(DataBindingComponent compent, View parent, Object[] fields) {
        super(compent, parent);
        ((LinearLayout) fields[0]).setTag(null);
        this.doneContainer = (LinearLayoutCompat) fields[1];
        this.doneContainer.setTag(null);
        this.loadingBar = (ContentLoadingProgressBar) fields[2];
        this.loadingBar.setTag(null);
        parent.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 is in both group masks, so the first pass reads both LiveData values.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int state = 0;
        int state2 = 0;
        boolean isReactionPickerVisible = false;
        boolean isSelectVisible = false;
        QuickReactionViewModel model = this.mViewModel;
        // 0x19 covers the picker bit plus the model and invalidate bits, and 0x1a does the same
        // for the bar bit. Their union 0x1b gates all work.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> _isReactionPickerVisibleLiveData = model != null ? model.getReactionPickerVisible() : null;
                // Registered as local field 0, so its changes reach onFieldChange case 0 and set
                // 0x1.
                updateLiveDataRegistration(0, _isReactionPickerVisibleLiveData);

                Boolean _isReactionPickerVisibleLiveDataValue = _isReactionPickerVisibleLiveData != null ? _isReactionPickerVisibleLiveData.getValue() : null;
                isReactionPickerVisible = ViewDataBinding.safeUnbox(_isReactionPickerVisibleLiveDataValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isReactionPickerVisible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // A null model or null value unboxes to false, which hides loadingBar.
                state2 = isReactionPickerVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> isSelectVisibleLiveData = model != null ? model.getReactionBarVisible() : null;
                updateLiveDataRegistration(1, isSelectVisibleLiveData);

                Boolean isSelectVisibleLiveDataValue = isSelectVisibleLiveData != null ? isSelectVisibleLiveData.getValue() : null;
                isSelectVisible = ViewDataBinding.safeUnbox(isSelectVisibleLiveDataValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (isSelectVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Same rule for the bar flag: false or null gives GONE for doneContainer.
                state = isSelectVisible ? View.VISIBLE : View.GONE;
            }
        }

        // For example, with only 0x2 dirty, doneContainer is updated and loadingBar is left
        // untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.doneContainer.setVisibility(state);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingBar.setVisibility(state2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Case 0 marks the picker bit and case 1 marks the bar bit. Any other local id, or any fieldId
     * other than 0, reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onChangeModelSelectVisible(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeModelSelectVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind, so both visibilities are recomputed.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 13 is the one this binding notifies in setViewModel. Any other id is
        // refused.
        if (13 == variableId) {
            setViewModel((QuickReactionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable QuickReactionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 lies in both group masks, so both LiveData values are re-read and re-registered
            // against the new model.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
