/*
 * Binds a layout whose only bound view is a rounded avatar and which has no variables. A single
 * dirty bit drives it. Construction and invalidateAll set the bit and request a rebind, and
 * executeBindings just clears it. hasPendingBindings therefore reports true only between those two
 * steps.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarBinding2 extends AvatarBaseBinding {
    public long dirtyFlags = -1L;

    public AvatarBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a one-slot array from the view tree; slot 0 is the avatar view handed
        // to the base class.
        super(dataBindingComponent, view, (RoundedImageView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.avatarView.setTag(null);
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
