/*
 * Group-avatar binding with no data expressions. mapBindings fills eleven slots: slot 0 holds the
 * root ConstraintLayout and slots 1 to 10 hold the views listed in viewsById. Only the two plain
 * View entries, slots 6 and 8, are passed to DividerPairBinding. The constructor and invalidateAll
 * set bit 1 and request a rebind. executeBindings just clears the flags, so hasPendingBindings is
 * true only between those calls and the next pass.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GroupAvatarBinding2 extends DividerPairBinding {

    /**
     * Covers slots 1 to 10 only; slot 0, the root, has no entry here.
     */
    public static final SparseIntArray viewsById;

    /**
     * Guarded by synchronized(this). The constructor replaces the initial -1 with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.llAvatar, 1);
        viewsById.put(R.id.avatarViewMain, 2);
        viewsById.put(R.id.imOnline, 3);
        viewsById.put(R.id.centerMemberLayout, 4);
        viewsById.put(R.id.avatarMember1, 5);
        viewsById.put(R.id.viewV1, 6);
        viewsById.put(R.id.avatarMember2, 7);
        viewsById.put(R.id.viewV2, 8);
        viewsById.put(R.id.avatarMember3, 9);
        viewsById.put(R.id.tvMoreMember, 10);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public GroupAvatarBinding2(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: the root plus the ten ids in viewsById.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsById));
    }

    private GroupAvatarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 8 are the viewV1 and viewV2 entries of viewsById.
        super(bindingComponent, root, ((View) bindings[6]), ((View) bindings[8])
                );
        // Remaining layout views; only their types are checked
        RoundedImageView avatarMember1 = (RoundedImageView) bindings[5];
        // If any of these slots holds a different view type, construction fails with
        // ClassCastException.
        RoundedImageView avatarMember2 = (RoundedImageView) bindings[7];
        RoundedImageView avatarMember3 = (RoundedImageView) bindings[9];
        RoundedImageView avatarViewMain = (RoundedImageView) bindings[2];
        ConstraintLayout centerMemberLayout = (ConstraintLayout) bindings[4];
        ImageView onlineIcon = (ImageView) bindings[3];
        ConstraintLayout avatarLayout = (ConstraintLayout) bindings[1];
        TextView moreMembersView = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 requests the first pass; invalidateAll sets the same bit.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so every id is refused.
        return false;
    }
}
