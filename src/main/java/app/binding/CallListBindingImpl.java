/*
 * Shows or hides a progress bar and an empty-state layout from two Boolean LiveData values of
 * CallListViewModel. setViewModel and LiveData notifications through onFieldChange each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears the flags under
 * the lock and updates only the views whose bits are set. Each LiveData is registered again on
 * every relevant pass, so the observer follows whatever object the current model returns.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel;

public final class CallListBindingImpl extends CallListBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.tvEndToEnd, 4);
    sViewsWithIds.put(R.id.tvEmpty, 5);
  }

  // 0x1: loading, 0x2: empty, 0x4: view model, 0x8: everything
  public long mDirtyFlags = -1;

  public final ConstraintLayout clEmptyState;

  public final ContentLoadingProgressBar progressBar;

  public CallListBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings walks the root once and returns six views by index; the private constructor
    // casts them by position, so these indices and the layout must stay in step.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CallListBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.clEmptyState = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.clEmptyState.setTag(null);
    this.progressBar = (androidx.core.widget.ContentLoadingProgressBar) bindings[2];
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // This replaces the -1 initializer with 0x8, which lies in both masks 0xd and 0xe, so the
        // first pass reads both LiveData values and sets both visibilities.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Because the flags are copied and cleared under the lock, a change flagged while bindings
        // run sets a fresh bit and leads to another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.jalmelia.fakeimess.ui.screen.message.home.page.call.CallListViewModel viewModel = mViewModel;

    int flagsVmLoadingVISIBLEVmLoadingG = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;
    int flagsVmEmptyVISIBLEVmEmptyGON = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmEmpty = null;
    boolean vmLoadingInt0 = false;
    java.lang.Boolean vmEmptyGetValue = null;
    boolean vmEmptyGetValueInt0 = false;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd covers loading (0x1), view model (0x4) and everything (0x8); a change of the empty
        // LiveData alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read vm.loading
                    vmLoading = viewModel.getLoading();
                }
                // Slot 0 routes later changes of this LiveData to onFieldChange with localFieldId
                // 0; with no model, null is registered and any earlier observer is dropped.
                updateLiveDataRegistration(0, vmLoading);


                if (vmLoading != null) {
                    // read vm.loading.getValue()
                    vmLoadingInt0 = ViewDataBinding.safeUnbox(vmLoading.getValue());
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(vmLoadingInt0) {
                        // Bits above 0x8 record the branch taken but are in no mask tested later,
                        // so they do not change which views update.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.loading.getValue() ? View.VISIBLE : View.GONE
                flagsVmLoadingVISIBLEVmLoadingG = ((vmLoadingInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, a change of the empty LiveData alone sets 0x2, which matches 0xe but not
        // 0xd, so only clEmptyState is updated.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read vm.empty
                    vmEmpty = viewModel.getEmpty();
                }
                updateLiveDataRegistration(1, vmEmpty);


                if (vmEmpty != null) {
                    // read vm.empty.getValue()
                    vmEmptyGetValue = vmEmpty.getValue();
                }


                if (vmEmptyGetValue != null) {
                    // read vm.empty.getValue().booleanValue()
                    vmEmptyGetValueInt0 = ViewDataBinding.safeUnbox(vmEmptyGetValue);
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmEmptyGetValueInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.empty.getValue().booleanValue() ? View.VISIBLE : View.GONE
                flagsVmEmptyVISIBLEVmEmptyGON = ((vmEmptyGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.clEmptyState.setVisibility(flagsVmEmptyVISIBLEVmEmptyGON);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.progressBar.setVisibility(flagsVmLoadingVISIBLEVmLoadingG);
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
            // Field id 0 is the all-properties id that LiveData observers report; returning true
            // makes the base class schedule a rebind.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case 1: {
            return onChangeFlagG(fieldId);
        }
    }
    return false;
  }
  public final boolean onChangeFlagG(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(final CallListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
        notifyPropertyChanged(13);
        super.requestRebind();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x8 is enough, because 0x8 matches both masks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so the view model arrives only through setViewModel.
        return false;
    }
}
