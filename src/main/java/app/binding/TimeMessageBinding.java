package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

/**
 * Time-row binding with no variables. Its only mapped child, tvIMessTime, sits in slot 1 but is
 * not kept.
 */
public final class TimeMessageBinding extends SimpleContainerBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvIMessTime, 1);
    }

    public long dirtyFlags = -1L;

    public TimeMessageBinding(androidx.databinding.d_2 component, View root) {
        // Two slots are used: slot 0 is the root ConstraintLayout and slot 1 is the time view.
        super(component, root, (ConstraintLayout) ViewDataBinding.n(root, 2, viewIds)[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single initial bit, cleared by the first j() call.
            dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean o(int vector, int property, Object model) {
        return false;
    }

}
