/*
 * Concrete binding for a layout holding a rounded image, a text view, an edit field and a few
 * containers. It has no variables and observes no data, so it only resolves views into slots and
 * passes them to the superclass. executeBindings merely clears bit 1, the single dirty bit set by
 * the constructor and invalidateAll. hasPendingBindings reports whether that bit is still set.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public final class GroupAvatarBinding extends NativeAdBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 7 come from this map. Slot 0 is the root LinearLayout and slot 1 is the
        // ConstraintLayout passed to the superclass.
        sparseIntArray.put(R.id.llSmallFeature, 2);
        sViewsWithIds.put(R.id.nativeLayout, 3);
        sViewsWithIds.put(R.id.imBigGroupAvatar, 4);
        sViewsWithIds.put(R.id.btEditAvatar, 5);
        sViewsWithIds.put(R.id.btRemove, 6);
        sViewsWithIds.put(R.id.edName, 7);
    }

    public GroupAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    private GroupAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[6], (AppCompatEditText) bindings[7], (RoundedImageView) bindings[4], (ConstraintLayout) bindings[1], (View) bindings[2], (NextGenNativeAdLayout) bindings[3]);
        // All bits are set while the views are wired, then the mask is narrowed to bit 1 before
        // the first rebind.
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to locate this view.
        this.layoutRoot.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
