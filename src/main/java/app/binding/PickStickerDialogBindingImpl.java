/*
 * Drives the sticker dialog's views from a Boolean selection flag and three LiveData values of
 * PickStickerViewModel. setSelected, setViewModel and LiveData notifications through onFieldChange
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * flags under the lock, recomputes only the values whose bits are set, and updates only the
 * matching views. The selection flag sets btSend's visibility and btSelect's label; the LiveData
 * values set the visibility of the sticker row, the content layout and the progress bar.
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
import com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel;

import app.imageloader.BindingAdapters;

public final class PickStickerDialogBindingImpl extends PickStickerDialogBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 6 to 8 are found by id and slots 0 to 5 through the layout's binding tags, nine slots
    // in all.
    sViewsWithIds.put(R.id.btCancel, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
  }

  // 0x1: loading, 0x2: sticker layout visible, 0x4: content visible,
  // 0x8: selected, 0x10: view model, 0x20: everything
  public long mDirtyFlags = -1;

  public final LinearLayoutCompat mboundView1;

  public final ContentLoadingProgressBar mboundView2;

  public PickStickerDialogBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private PickStickerDialogBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    this.btSend.setTag(null);
    this.btSelect.setTag(null);
    this.llSticker.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.core.widget.ContentLoadingProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x20 lies in every mask tested in executeBindings (0x28, 0x31, 0x32, 0x34), so the first
        // pass computes and applies every value.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean selected = mSelected;
    com.jalmelia.fakeimess.ui.dialog.sticker.PickStickerViewModel viewModel = mViewModel;
    java.lang.String selectedText;
    int selectedVisibility;

    // 0x28 is selected (0x8) or everything (0x20); a change to the model or to a LiveData alone
    // leaves btSend and btSelect untouched.
    long dirtyFlagsOrSelected = dirtyFlags & 0x28L;
    if ((dirtyFlagsOrSelected) != 0) {
        // A null selection unboxes to false: setSelected(null) leaves btSend GONE and btSelect
        // labelled R.string.action_select, while setSelected(true) makes btSend VISIBLE and labels
        // btSelect R.string.action_send.
        boolean selectedValue = ViewDataBinding.safeUnbox(selected);
        if ((dirtyFlagsOrSelected) != 0) {
            if (selectedValue) {
                // Bits from 0x40 upward fall outside every mask checked below, so they do not
                // change which views are updated.
                dirtyFlags = dirtyFlags | 0x80L | 0x8000L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x40L | 0x4000L;
            }
        }
        selectedText = btSelect.getResources().getString(selectedValue ? R.string.action_send : R.string.action_select);
        selectedVisibility = selectedValue ? View.VISIBLE : View.GONE;
    }
    else {
        // These defaults are never applied, because the same 0x28 mask guards the matching view
        // updates.
        selectedVisibility = 0;
        selectedText = null;
    }

    int loadingVisibility;
    int stickerLayoutVisibility;
    int contentVisibility;
    // 0x37 joins the three LiveData bits with view model (0x10) and everything (0x20), so a change
    // of selection alone skips all LiveData reads.
    if ((dirtyFlags & 0x37L) != 0) {
        long loadingFlags = dirtyFlags & 0x31L;
        if (loadingFlags != 0) {
            LiveData<Boolean> viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            else {
                viewModelLoading = null;
            }
            // Slot 0 routes later changes of this LiveData to onFieldChange with localFieldId 0;
            // with no model, null is registered and the earlier observer is removed.
            updateLiveDataRegistration(0, viewModelLoading);
            boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if (loadingFlags != 0) {
                dirtyFlags |= loading ? 0x2000L : 0x1000L;
            }
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
        }
        else {
            loadingVisibility = 0;
        }

        long stickerLayoutFlags = dirtyFlags & 0x32L;
        if (stickerLayoutFlags != 0) {
            LiveData viewModelStickerLayoutVisible;
            if (viewModel != null) {
                // The sticker row follows getSelectedSticker, observed at slot 1; its value is
                // cast to Boolean when read, so it must hold a Boolean or null.
                viewModelStickerLayoutVisible = viewModel.getSelectedSticker();
            }
            else {
                viewModelStickerLayoutVisible = null;
            }
            updateLiveDataRegistration(1, viewModelStickerLayoutVisible);
            boolean stickerLayoutVisible = ViewDataBinding.safeUnbox(viewModelStickerLayoutVisible != null ? (Boolean) viewModelStickerLayoutVisible.getValue() : null);
            if (stickerLayoutFlags != 0) {
                dirtyFlags |= stickerLayoutVisible ? 0x800L : 0x400L;
            }
            stickerLayoutVisibility = stickerLayoutVisible ? View.VISIBLE : View.GONE;
        }
        else {
            stickerLayoutVisibility = 0;
        }

        long contentFlags = dirtyFlags & 0x34L;
        if (contentFlags != 0) {
            LiveData<Boolean> viewModelContentVisible;
            if (viewModel != null) {
                // mboundView1 is shown when the getEmpty LiveData, observed at slot 2, holds true,
                // and hidden when it holds false or null.
                viewModelContentVisible = viewModel.getEmpty();
            }
            else {
                viewModelContentVisible = null;
            }
            updateLiveDataRegistration(2, viewModelContentVisible);
            boolean contentVisible = ViewDataBinding.safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.getValue() : null);
            if (contentFlags != 0) {
                dirtyFlags |= contentVisible ? 0x200L : 0x100L;
            }
            contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
        }
        else {
            contentVisibility = 0;
        }
    }
    else {
        contentVisibility = 0;
        loadingVisibility = 0;
        stickerLayoutVisibility = 0;
    }

    // Each view updates only when its own mask matched; a loading change sets only 0x1, which
    // matches 0x31 alone, so only the progress bar mboundView2 changes.
    if ((dirtyFlags & 0x28L) != 0) {
        this.btSend.setVisibility(selectedVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSelect, selectedText);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.llSticker.setVisibility(stickerLayoutVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        this.mboundView1.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.mboundView2.setVisibility(loadingVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            // Field id 0 is the all-properties id that LiveData observers report; setting the bit
            // and returning true makes the base class schedule a rebind.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case 1: {
            // Slot 1 (selected sticker) becomes bit 0x2 via onChangeFlagH, and slot 2 (getEmpty)
            // becomes bit 0x4 via onChangeFlagF.
            return onChangeFlagH(fieldId);
        }
        case 2: {
            return onChangeFlagF(fieldId);
        }
    }
    return false;
  }
  public final boolean onChangeFlagF(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFlagH(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setSelected(final Boolean selected) {
    // The field is stored before the bit is set, and executeBindings reads the fields only after
    // taking the flags, so the pass this call triggers sees the new value.
    this.mSelected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
        notifyPropertyChanged(10);
        super.requestRebind();
  }

  @Override
  public final void setViewModel(final PickStickerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
        notifyPropertyChanged(13);
        super.requestRebind();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x20 is enough, since 0x20 matches every mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so values reach this binding only through setSelected and
        // setViewModel.
        return false;
    }
}
