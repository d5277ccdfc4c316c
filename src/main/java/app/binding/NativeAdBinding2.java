/*
 * Concrete binding for a native ad card. It maps nine ids into slots, passes five views to
 * RatingDialogBinding's constructor, and keeps a single dirty flag that tracks whether a rebind is
 * pending.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class NativeAdBinding2 extends RatingDialogBinding {
    /**
     * Slot 4 is keyed by an id from a library's resource class rather than the app's R. topLayout,
     * layoutContent, that content view and row_two are located but not handed on.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.topLayout, 1);
        sViewIds.put(R.id.native_ad_icon_image, 2);
        sViewIds.put(R.id.layoutContent, 3);
        sViewIds.put(com.applovin.sdk.R.id.content, 4);
        sViewIds.put(R.id.primary, 5);
        sViewIds.put(R.id.secondary, 6);
        sViewIds.put(R.id.row_two, 7);
        sViewIds.put(R.id.ratingBar, 8);
        sViewIds.put(R.id.cta, 9);
    }

    public long mDirtyFlags = -1L;

    public NativeAdBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root plus the nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    // Index 0 is the root view; the others follow sViewIds.
    private NativeAdBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: the cta button from slot 9, the icon image from 2, primary text from 5, the
        // rating bar from 8 and secondary text from 6. The root is cast to CardView, so that cast
        // must match the layout's root type.
        super(bindingComponent, root, (MaterialButton) bindings[9], (ShapeableImageView) bindings[2],
                (TextView) bindings[5], (RatingBar) bindings[8], (TextView) bindings[6]);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 1 keeps hasPendingBindings true until the queued rebind clears the flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object innerBindingObject, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
