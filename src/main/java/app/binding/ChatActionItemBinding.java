/*
 * Binds one action popup row. setActionModel and setHidden store a variable, set a dirty bit and
 * schedule a rebind; executeBindings later reads the bits to decide which views to update. Bit 0x1
 * marks the action model, 0x2 the hidden flag and 0x4 a full rebind. So mask 0x5 refreshes the
 * icon and label, and mask 0x6 refreshes the divider.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import actionmodel.ActionItem;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.faketextmessage.waprank.R;
import kotlin.jvm.internal.Intrinsics;

public final class ChatActionItemBinding extends ActionItemBinding {

    public final View divider;
    public long mDirtyFlags;

    public ChatActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // All four views carry binding tags, so no id map is needed: slot 0 is the container, 1
        // the label, 2 the icon and 3 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ChatActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x4 is the full-rebind bit, which matches both masks in executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags2 = 0L;
        // The flags are copied and cleared under the lock, so a setter called during binding marks
        // a fresh change instead of being lost.
        synchronized(this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ActionItem actionModel = this.actionModel;
        final Boolean hidden = this.hidden;

        int value = 0;
        String label = null;
        if ((mDirtyFlags2 & 0x5L) != 0x0L && actionModel != null) {
            label = actionModel.getTitle();
        }
        if ((mDirtyFlags2 & 0x6L) != 0x0L) {
            // Divider visibility: hidden true gives 8 (GONE), while false or null gives 0
            // (VISIBLE), since safeUnbox turns null into false.
            final boolean r = ViewDataBinding.safeUnbox(hidden);
            if ((mDirtyFlags2 & 0x6L) != 0x0L) {
                mDirtyFlags2 |= (r ? 16L : 8L);
            }
            value = (r ? 8 : 0);
        }

        if ((mDirtyFlags2 & 0x5L) != 0x0L) {
            final ImageView icon = this.icon;
            Intrinsics.checkNotNullParameter(icon, "<this>");
            // actionModel must be non-null whenever this block runs, including the first bind
            // after construction, or this check throws.
            Intrinsics.checkNotNullParameter(actionModel, "actionModel");
            final int iconRes = actionModel.getIcon();
            // -1 means the action has no icon
            if (iconRes == -1) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(iconRes);
            }
            TextViewBindingAdapter.setText(this.label, label);
        }
        if ((mDirtyFlags2 & 0x6L) != 0x0L) {
            this.divider.setVisibility(value);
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
    public final void setActionModel(final ActionItem actionModel) {
        this.actionModel = actionModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next bind updates the icon and label but leaves the
            // divider alone.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setHidden(final Boolean hidden) {
        this.hidden = hidden;
        synchronized(this) {
            // Only bit 0x2 is set, so the next bind touches only the divider's visibility.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the variables are set only through their setters.
        return false;
    }
}
