/*
 * Abstract binding holding a linear layout with two text views for a name and a state. It observes
 * no fields, and subclasses pass the views in the order layout, name, state.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearInfoBaseBinding extends ViewDataBinding {
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView stateText;
    public static final int layoutId = 0;

    public LinearInfoBaseBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.infoLayout = linearLayout;
        this.nameText = textView;
        this.stateText = textView2;
    }
}
