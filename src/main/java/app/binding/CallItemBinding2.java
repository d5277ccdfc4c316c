/*
 * Abstract holder for a call-list row: two image buttons, two text views and a ConstraintLayout
 * root, all fixed at construction. It declares no binding variables, so a subclass only supplies
 * the view lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CallItemBinding2 extends ViewDataBinding {

    public static final int NO_ID;

    @NonNull
    public final android.widget.ImageButton btCallType;
    @NonNull
    public final android.widget.ImageButton imCallDirect;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llRoot;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvName;

    static {
        NO_ID = 0;
    }

    public CallItemBinding2(Object bindingComponent, View root, android.widget.ImageButton btCallType,
        android.widget.ImageButton imCallDirect, androidx.constraintlayout.widget.ConstraintLayout llRoot,
        android.widget.TextView tvMessage, android.widget.TextView tvName) {
        // Zero local field slots are reserved, so there is no updateLiveDataRegistration slot for
        // anything built on this base.
        super(bindingComponent, root, 0);
        this.btCallType = btCallType;
        this.imCallDirect = imCallDirect;
        this.llRoot = llRoot;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }
}
