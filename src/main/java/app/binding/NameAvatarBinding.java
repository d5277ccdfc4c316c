/*
 * Binds a layout with a shapeable icon and a name text inside a constraint-layout root, with no
 * variables. The two child views are found by id into slots 1 and 2 of a three-slot array.
 * executeBindings only clears the dirty bit set at construction and by invalidateAll.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class NameAvatarBinding extends EmptyBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.imIcon, 1);
        viewIdMap.put(R.id.tvNameAvatar, 2);
    }

    public NameAvatarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private NameAvatarBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The base constructor receives only the component and the root view.
        super(dataBindingComponent, view);
        ShapeableImageView shapeableImageView = (ShapeableImageView) mapBindings[1];
        TextView textView = (TextView) mapBindings[2];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it.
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
        // True only between a dirty-bit set and the next executeBindings.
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
