/*
 * Binds one album row from an AlbumModel. setViewModel stores the model, sets bit 0x1 and
 * schedules a rebind; executeBindings then loads the image, shows or hides the name and writes the
 * item count. Bit 0x2 is a full rebind, so either bit passes the 0x3 mask and every view is
 * refreshed together.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloader.BindingAdapters;
import app.model.AlbumModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.faketextmessage.waprank.R;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;

public final class ContactItemBinding extends AvatarBinding {

    public long mDirtyFlags;

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {
        // All four views carry binding tags, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 is the full-rebind bit, so the first bind runs the 0x3 block.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AlbumModel viewModel = this.viewModel;
        final long flags2 = dirtyFlags & 0x3L;
        String stringValue = null;

        if (flags2 != 0x0L) {
            // Example: a null model gives "0", and a model with count 12 gives "12".
            stringValue = String.valueOf(viewModel != null ? viewModel.count : 0);
        }

        if (flags2 != 0x0L) {
            // The image adapter receives the model as it is, null included.
            BindingAdapters.loadUri(this.avatarImage, viewModel);
            final TextView nameText = this.nameText;
            Intrinsics.checkNotNullParameter(nameText, "<this>");
            // The name is VISIBLE only when both the model and its name are non-null; otherwise it
            // is GONE and takes no space.
            if (viewModel != null) {
                if (viewModel.name != null) {
                    nameText.setVisibility(View.VISIBLE);
                    nameText.setText(viewModel.name);
                } else {
                    nameText.setVisibility(View.GONE);
                }
            } else {
                nameText.setVisibility(View.GONE);
            }
            TextViewBindingAdapter.setText(timeText, stringValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(final AlbumModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets only 0x1, which still refreshes all three views, since they share the 0x3 mask.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model is set only through setViewModel.
        return false;
    }
}
