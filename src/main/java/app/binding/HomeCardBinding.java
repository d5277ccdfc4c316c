/*
 * Home card binding with no data expressions. Slot 0 is the root ConstraintLayout, and viewsById
 * places the card, inner layout, icon and title in slots 1 to 4. The private constructor passes
 * those to CardImageBinding in card, icon, inner-layout, title order. executeBindings only clears
 * the dirty flag that the constructor and invalidateAll set.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeCardBinding extends CardImageBinding {

    /**
     * Id-to-slot table for slots 1 to 4; it is filled once in the static block.
     */
    public static final SparseIntArray viewsById;

    public long dirtyFlags = -1L;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.cvHome, 1);
        viewsById.put(R.id.llRoot, 2);
        viewsById.put(R.id.imIcon, 3);
        viewsById.put(R.id.tvTitle, 4);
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

    public HomeCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsById));
    }

    private HomeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is card 1, icon 3, inner layout 2, title 4, to match the base constructor's
        // parameters.
        super(bindingComponent, root, ((CardView) bindings[1]), ((ShapeableImageView) bindings[3]), ((ConstraintLayout) bindings[2]), ((TextView) bindings[4])
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks one pending pass, which only clears the flag again.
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
