/*
 * Binds an online-status layout of two rounded avatar icons, an online indicator image and a
 * status text, with no variables. Its four child views are found by id into a five-slot array and
 * handed to the base. executeBindings only clears the dirty bit set at construction and by
 * invalidateAll.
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

public final class OnlineStatusBinding extends MemberAvatarsBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.imAvatarIcon2, 1);
        // Icon 2 takes slot 1 and icon 1 takes slot 2, so the constructor reads them in the
        // opposite order.
        viewIdMap.put(R.id.imAvatarIcon1, 2);
        viewIdMap.put(R.id.imOnline, 3);
        viewIdMap.put(R.id.tvOnlineStatus, 4);
    }

    public OnlineStatusBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private OnlineStatusBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Base arguments: avatar icon 1 (slot 2), icon 2 (slot 1), online image (slot 3), status
        // text (slot 4).
        super(dataBindingComponent, view, (RoundedImageView) mapBindings[2], (RoundedImageView) mapBindings[1], (ImageView) mapBindings[3], (TextView) mapBindings[4]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the scheduled pass clears it.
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
