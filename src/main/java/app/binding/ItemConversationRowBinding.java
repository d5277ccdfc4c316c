/*
 * Binds a conversation list row that has no data expressions. It maps views into ten slots, hands
 * eight of them to the parent and keeps a one-bit dirty state. The constructor sets bit 0x1 and
 * requests a rebind; executeBindings clears the bit and touches no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemConversationRowBinding extends ItemConversationBinding {
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root ConstraintLayout; ids start at slot 1, where llRoot becomes the
        // parent's layoutRoot.
        sViewsWithIds.put(R.id.llRoot, 1);
        sViewsWithIds.put(R.id.avatarView, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvDateTime, 4);
        sViewsWithIds.put(R.id.llStatusMessage, 5);
        sViewsWithIds.put(R.id.imMute, 6);
        sViewsWithIds.put(R.id.tvNewMessage, 7);
        sViewsWithIds.put(R.id.imSendStatus, 8);
        sViewsWithIds.put(R.id.tvMessage, 9);
    }

    public ItemConversationRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemConversationRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters: slot 2 to avatarView, 6 to imMute, 8 to
        // imSendStatus, 1 to layoutRoot, 4 to tvDateTime, 9 to tvMessage, 3 to tvName and 7 to
        // tvNewMessage.
        super(bindingComponent, root,
                (RoundedImageView) bindings[2],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[7]);
        // This view has no field here; the cast only checks its type.
        LinearLayout llStatusMessage = (LinearLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so the library's lookup from the view finds it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same bit as the constructor, so hasPendingBindings stays true until the
            // next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
