/*
 * Concrete binding for the header card. The root CardView fills slot 0, and viewsById puts the
 * inner layout, the feature image and the native-ad layout in slots 1 to 3. The private
 * constructor passes slots 0, 1 and 3 to the base class and only type-checks slot 2. With no data
 * expressions, executeBindings just clears the dirty flag that the constructor and invalidateAll
 * set.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public final class NativeAdCardBinding extends NativeAdCardBaseBinding {

    /**
     * Id-to-slot table for slots 1 to 3; it is filled once in the static block.
     */
    public static final SparseIntArray viewsById;

    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.llRoot, 1);
        viewsById.put(R.id.imFeature, 2);
        viewsById.put(R.id.nativeLayout, 3);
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

    public NativeAdCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root card plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsById));
    }

    private NativeAdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((CardView) bindings[0]), ((ConstraintLayout) bindings[1]), ((NextGenNativeAdLayout) bindings[3])
                );
        // Remaining layout view; only its type is checked
        ImageView featureImage = (ImageView) bindings[2];
        // cardView is slot 0, the root, so this clears the root's tag before the binding is stored
        // on it under R.id.dataBinding.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 requests the first pass; invalidateAll sets it again.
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
        // The layout has no variables, so every id is refused.
        return false;
    }
}
