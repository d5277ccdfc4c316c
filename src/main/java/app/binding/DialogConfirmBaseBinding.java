/*
 * Holds the two buttons and the message text of a confirm dialog, plus a nullable visibility flag
 * that a subclass turns into view visibility.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView btNegative;
    @NonNull
    public final TextView btPositive;
    @NonNull
    public final TextView tvMessage;
    /**
     * Written by the subclass's setVisible; a null value is read as false when the views are
     * bound.
     */
    public Boolean mVisible;

    public DialogConfirmBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        @NonNull TextView btNegative, @NonNull TextView btPositive, @NonNull TextView tvMessage) {
        super(_bindingComponent, _root, 0);
        this.btNegative = btNegative;
        this.btPositive = btPositive;
        this.tvMessage = tvMessage;
    }

    public abstract void setVisible(@Nullable Boolean visible);
}
