package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

/**
 * Binding that has no variables and no observers. j() only clears the flags.
 */
public final class ConstraintItemBinding extends SimpleLayoutBaseBinding {

    public long mDirtyFlags = -1L;

    public ConstraintItemBinding(androidx.databinding.d_2 component, View root) {
        // A single view slot is used, and slot 0 is the root ConstraintLayout. The null map means
        // no id lookup is done.
        super(component, root, (ConstraintLayout) ViewDataBinding.n(root, 1, null)[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 makes k() true until the first j() clears it.
            this.mDirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean o(int indexParam, int fieldId, Object model) {
        return false;
    }
}
