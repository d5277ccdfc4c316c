/*
 * Binds a calling view model's elapsed-time and name LiveData to two text views of the audio call
 * screen. Setters and LiveData change callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears the mask under the object lock and re-reads only
 * the values whose bits are set. Each LiveData is registered under its own local field id (0 for
 * the elapsed time, 1 for the name), and onFieldChange maps those ids back to bits 1 and 2. The
 * constructor and invalidateAll start from bit 8, so the first pass reads both values.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.imageloader.BindingAdapters;
import app.calling.BaseCallingViewModel;

public final class AudioCallBinding extends CallAudioBinding {
    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings. Slots 3 to 14 are filled here; slot 0 is the root and slots 1 and 2 are the two
     * text views the constructor untags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llBlur, 3);
        sViewsWithIds.put(R.id.imBgAvatar, 4);
        sViewsWithIds.put(R.id.topAppBar, 5);
        sViewsWithIds.put(R.id.btBack, 6);
        sViewsWithIds.put(R.id.tvCallingTitle, 7);
        sViewsWithIds.put(R.id.llRightTopBar, 8);
        sViewsWithIds.put(R.id.bigGroupAvatarView, 9);
        sViewsWithIds.put(R.id.imTopExpand, 10);
        sViewsWithIds.put(R.id.bt1, 11);
        sViewsWithIds.put(R.id.bt2, 12);
        sViewsWithIds.put(R.id.bt3, 13);
        sViewsWithIds.put(R.id.bt4, 14);
    }

    public AudioCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 15 must exceed the highest slot index used, 14, so mapBindings has room for
        // every mapped view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    // Dirty bits: 1 = duration text, 2 = name text, 4 = view model, 8 = initial binding.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Swapping the mask out under the lock keeps any bits set by another thread during this
        // pass in mDirtyFlags for the next pass, instead of clearing them unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseCallingViewModel viewModel = this.mViewModel;
        String nameValue = null;
        String durationValue;
        // 0xd is bits 1, 4 and 8, and 0xe is bits 2, 4 and 8. A new name value (bit 2) re-reads
        // only the name, while a new view model (bit 4) or a full invalidation (bit 8) re-reads
        // both.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData durationLive = viewModel != null ? viewModel.getElapsedText() : null;
                // Registering under local field id 0 routes later value changes of this LiveData
                // to case 0 of onFieldChange.
                updateLiveDataRegistration(0, durationLive);
                // A missing view model or an unset LiveData value both leave durationValue null.
                durationValue = durationLive != null ? (String) durationLive.getValue() : null;
            } else {
                durationValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData nameLive = viewModel != null ? viewModel.getNameText() : null;
                updateLiveDataRegistration(1, nameLive);
                if (nameLive != null) {
                    nameValue = (String) nameLive.getValue();
                }
            }
        } else {
            durationValue = null;
        }
        // Each text view is written only when its own bits are set, so a duration tick does not
        // rewrite the name.
        if ((dirtyFlags & 0xeL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameValue);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, durationValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 signals that the whole observed value changed; any other field id is ignored
        // and returns false. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeNameText(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(AudioCallViewModel audioCallViewModel) {
        this.mViewModel = audioCallViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 13 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(13);
        requestRebind();
    }

    public final boolean onChangeNameText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private AudioCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RoundedImageView) bindings[9], (ImageView) bindings[14], (ImageButton) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[7]);
        // All bits are set while the views are being wired. The mask is then narrowed to bit 8,
        // the initial-binding bit, before the first rebind.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvName.setTag(null);
        this.tvDuration.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return this instance when asked
        // for the binding of that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it in drops other pending bits. This loses nothing,
            // because 8 falls in both the 0xd and 0xe masks and forces both values to be re-read.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false.
        if (13 == variableId) {
            setViewModel((AudioCallViewModel) variable);
            return true;
        }
        return false;
    }
}
