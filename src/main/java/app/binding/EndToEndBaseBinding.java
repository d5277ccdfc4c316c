/*
 * Abstract binding for the call-list footer layout, holding its constraint-layout root and one
 * text view; static helpers inflate or bind that layout through DataBindingUtil.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EndToEndBaseBinding extends ViewDataBinding {
    public final TextView endToEndView;
    public final ConstraintLayout rootLayout;
    public static final int layoutId = 0;

    /**
     * The root comes before the text view in the parameters, the opposite of the field declaration
     * order.
     */
    public EndToEndBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.endToEndView = textView;
    }

    @NonNull
    public static EndToEndBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_call_footer, root, attachToRoot);
    }

    @NonNull
    public static EndToEndBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_call_footer, null, false);
    }

    @NonNull
    public static EndToEndBaseBinding bind(@NonNull android.view.View view) {
        // Reuses a binding already stored on the view, or creates one.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
