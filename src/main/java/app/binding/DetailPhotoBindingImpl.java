/*
 * Binds a photo-detail screen's visibility to three Boolean LiveData values from its view model:
 * empty, loading and hasContent. setViewModel and onFieldChange only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits, re-reads only the LiveData
 * whose bits are set, and keeps each one observed in its slot (0 empty, 1 loading, 2 hasContent).
 * It then applies the visibilities to rootLayout, bottomLayout and progressBar. Bits 0x1, 0x2 and
 * 0x4 mark a change in slot 0, 1 or 2, 0x8 marks a new view model and 0x10 marks a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.myphoto.detailphoto.DetailPhotoViewModel;

import photobase.BasePhotoViewModel;

public final class DetailPhotoBindingImpl extends DetailPhotoBaseBinding {

    /**
     * Slots 4 to 9 come from these ids. Slots 0 to 3 are filled by mapBindings from the layout's
     * own tags and are read directly by the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopBar, 4);
        sViewsWithIds.put(R.id.btBack, 5);
        sViewsWithIds.put(R.id.tvPage, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.btShareMedia, 8);
        sViewsWithIds.put(R.id.btDelete, 9);
    }
    // views
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * The initial -1 is replaced in the constructor by 0x10, so the first executeBindings treats
     * everything as changed.
     */
    public long mDirtyFlags = -1L;

    public DetailPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the tagged views at 1 to 3, and the six ids from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DetailPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]);

        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // progressBar is the only bound view kept as a field of this class; every other view is
        // passed to the base constructor.
        progressBar = (androidx.core.widget.ContentLoadingProgressBar) bindings[2];
        progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 alone matches every mask in executeBindings (0x1f, 0x1d, 0x1a). With a null
            // model, for example, empty and loading read as false and hasContent is read as false,
            // so the bar starts GONE.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * localFieldId is the slot that executeBindings registered a LiveData in. A LiveData change
     * arrives with fieldId 0, and only that value sets a bit and returns true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // viewModel.getEmpty() changed
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelLoading(fieldId);
            case 2 :
                return onChangeViewModelHasContent(fieldId);
        }
        return false;
    }

    /**
     * Sets the view model.
     * @param viewModel the view model
     */
    @Override
    public final void setViewModel(@Nullable DetailPhotoViewModel viewModel) {
        // 0x8 falls in both the 0x1d and 0x1a masks, so the next pass re-reads empty and loading
        // from the new model, plus hasContent when empty is false. A null model registers null,
        // which drops the earlier observers.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 13 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * A slot 2 change marks 0x4, which lies inside 0x1d, so the progress bar visibility is
     * recomputed; empty is re-read too.
     */
    public final boolean onChangeViewModelHasContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * A slot 1 change marks 0x2, which only the 0x1a mask covers, so only rootLayout and
     * bottomLayout are updated.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives during the
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasePhotoViewModel viewModel = mViewModel;
        int hasContentViewVISIBLEViewGONE = 0;
        // Defaults to true, so an empty model keeps the progress bar visible without hasContent
        // ever being read.
        boolean showProgress = true;
        boolean viewModelEmptyGet;
        int viewModelLoadingViewVISIBLEViewGONE;
        int viewModelLoadingViewINVISIBLEViewVISIBLE;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d holds the empty, hasContent, view-model and full-rebind bits; a loading-only
            // change (0x2) skips this read.
            if ((dirtyFlags & 0x1dL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
                if (viewModel != null) {
                    // read viewModel.getEmpty()
                    viewModelEmpty = viewModel.getEmpty();
                }
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, viewModelEmpty);

                // read viewModel.getEmpty().getValue()
                viewModelEmptyGet = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
                if ((dirtyFlags & 0x1dL) != 0) {
                    // 0x400 and 0x200 record whether empty is true or false for the rest of this
                    // pass; only 0x200 is tested later, to decide whether hasContent is read.
                    if (viewModelEmptyGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                viewModelEmptyGet = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);

                // read viewModel.getLoading().getValue()
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }

                // Example: loading true makes bottomLayout VISIBLE and rootLayout INVISIBLE;
                // loading false makes bottomLayout GONE and rootLayout VISIBLE.
                viewModelLoadingViewVISIBLEViewGONE = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelLoadingViewINVISIBLEViewVISIBLE = isLoading ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            } else {
                viewModelLoadingViewVISIBLEViewGONE = 0;
                viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
            }
        } else {
            viewModelLoadingViewVISIBLEViewGONE = 0;
            viewModelEmptyGet = false;
            viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
        }
        boolean hasContentGet;
        // viewModel.getHasContent() is only needed when viewModel.getEmpty() is false
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasContent = null;
            if (viewModel != null) {
                // read viewModel.getHasContent()
                viewModelHasContent = viewModel.getHasContent();
            }
            // Slot 2 is re-registered only on this path; when empty is true, the earlier
            // hasContent registration stays as it was.
            updateLiveDataRegistration(2, viewModelHasContent);

            // read viewModel.getHasContent().getValue()
            hasContentGet = ViewDataBinding.safeUnbox(viewModelHasContent != null ? viewModelHasContent.getValue() : null);
        } else {
            hasContentGet = false;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            if (!viewModelEmptyGet) {
                // Worked cases: empty true keeps showProgress true, so the bar is VISIBLE. Empty
                // false with hasContent true gives VISIBLE. Empty false with hasContent false
                // gives GONE.
                showProgress = hasContentGet;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (showProgress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            hasContentViewVISIBLEViewGONE = showProgress ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each view is set only when its inputs were read in this pass, so unrelated changes
            // leave its visibility alone.
            this.rootLayout.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
            this.bottomLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            progressBar.setVisibility(hasContentViewVISIBLEViewGONE);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false; a value of another type under id 13 fails the cast with
        // ClassCastException.
        if (13 == variableId) {
            setViewModel((DetailPhotoViewModel) variable);
            return true;
        }
        return false;
    }
}
