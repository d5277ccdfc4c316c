package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row holding a single end-to-end text view.
 */
public abstract class EndToEndBaseBinding extends ViewDataBinding {
    public final TextView endToEndView;
    public final ConstraintLayout rootLayout;
    public static final int layoutId = 0;

    public EndToEndBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.endToEndView = textView;
    }
}
