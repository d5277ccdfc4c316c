/*
 * Drives a splash screen from its view model: a button shown only while loading, a text view that
 * shows a version string, and a click that calls into the view model. setViewModel and
 * onFieldChange mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-reads only the LiveData whose bits are set, keeps them observed in slots 0
 * (loading) and 1 (version text), and updates the views. Bits 0x1 and 0x2 mark a change in slot 0
 * or 1, 0x4 marks a new view model and 0x8 marks a full rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.faketextmessage.waprank.R;
import com.google.android.material.button.MaterialButton;
import com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel;

import app.imageloader.BindingAdapters;
import callback.ClickListener;

public final class PrankSplashBindingImpl extends SplashBaseBinding implements ClickListener.ClickCallback  {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final ClickListener mCallback3;

    public long mDirtyFlags = -1L;

    public PrankSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all filled from layout tags because no id map is passed: 0 is the root, 1
        // the button and 2 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private PrankSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);

        mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The click listener is built once, with this binding as its callback and 1 as its
        // argument; executeBindings attaches it only on a full rebind.
        mCallback3 = new ClickListener(this, 1);
        synchronized (this) {
            // 8 matches both masks, 0xd and 0xe, and also the 0x8 test that sets the click
            // listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration ids in executeBindings; a LiveData change
        // arrives with fieldId 0.
        switch (localFieldId) {
            case 0 :
                // viewModel.isLoading changed
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Slot 1 holds viewModel.getVersionText().
                return onChangeViewModelVersionText(fieldId);
        }
        return false;
    }

    /**
     * Sets the view model.
     * @param viewModel the view model
     */
    @Override
    public final void setViewModel(@Nullable PrankSplashViewModel viewModel) {
        // 0x4 falls in both 0xd and 0xe, so the next pass re-reads loading and the version text. A
        // null model registers null in both slots, makes the button GONE and sets the text to
        // null.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Marks 0x2, which only the 0xe mask covers, so only the text is refreshed.
     */
    public final boolean onChangeViewModelVersionText(int fieldId) {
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
        // Copying and zeroing under the lock means bits set during this pass start another rebind
        // instead of vanishing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelIsLoading);

                // read viewModel.isLoading.getValue()
                boolean viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // Example: loading true gives VISIBLE; false or null gives GONE.
                viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.getVersionText()
                    viewModelTitle = viewModel.getVersionText();
                }
                updateLiveDataRegistration(1, viewModelTitle);

                // A null LiveData leaves the text null, which is still passed to setText below.
                if (viewModelTitle != null) {
                    // read viewModel.getVersionText().getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
        }
        // Only the constructor and invalidateAll set 0x8, so the listener is attached once per
        // full rebind and not on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the current one first, so
            // an unchanged string does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
    }

    // Button click, forwarded to the view model when one is set
    @Override
    public final void onClick(int callbackArg) {

        // The model is read at click time, so a click after setViewModel(null) does nothing.
        com.jalmelia.fakeimess.ui.screen.launcher.splash.PrankSplashViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAndroidUtilNull = false;

            androidxDatabindingViewDataBindingSafeUnboxViewModelAndroidUtilNull = (viewModel != null);
        if (androidxDatabindingViewDataBindingSafeUnboxViewModelAndroidUtilNull) {



            // callbackArg is not consulted; each click that reaches here calls insertBlackList on
            // the current model.
            viewModel.insertBlackList();
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false; a value of another type under id 13 throws
        // ClassCastException.
        if (13 == variableId) {
            setViewModel((PrankSplashViewModel) variable);
            return true;
        }
        return false;
    }
}
