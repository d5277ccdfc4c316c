/*
 * Binds the group-member layout, which has no variables. The five child views are found by id
 * through viewIdMap into a six-slot array and passed to the base. executeBindings only clears the
 * dirty bit set at construction and by invalidateAll.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MemberStateBinding extends MemberStateBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.llMember, 1);
        // Avatars are stored in reverse: avatar 3 in slot 2, avatar 2 in slot 3, avatar 1 in slot
        // 4.
        viewIdMap.put(R.id.avatarView3, 2);
        viewIdMap.put(R.id.avatarView2, 3);
        viewIdMap.put(R.id.avatarView1, 4);
        viewIdMap.put(R.id.tvMemberState, 5);
    }

    public MemberStateBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private MemberStateBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Reads slots 4, 3, 2 so that each avatar field gets the view of the same number; slot 0
        // is the root linear layout.
        super(dataBindingComponent, view, (RoundedImageView) mapBindings[4], (RoundedImageView) mapBindings[3], (RoundedImageView) mapBindings[2], (ConstraintLayout) mapBindings[1], (TextView) mapBindings[5]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        // Stores this binding on the root view for DataBindingUtil lookups.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
