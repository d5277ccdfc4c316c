/*
 * Abstract holder for a disclaimer layout: a confirm image, a bottom LinearLayout, two
 * MaterialButtons and a privacy text view. The constructor only stores the views it is given and
 * reserves no observed-field slots, so there are no variables to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DisclaimerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imConfirm;

    @NonNull
    public final LinearLayout llBottomDisclaimer;

    @NonNull
    public final MaterialButton myButtonAction;

    @NonNull
    public final MaterialButton myButtonNotAgree;

    @NonNull
    public final TextView myTextViewPrivacy;

    public DisclaimerBinding(Object bindingComponent, View root, ImageView imConfirm,
        LinearLayout llBottomDisclaimer, MaterialButton myButtonAction, MaterialButton myButtonNotAgree,
        TextView myTextViewPrivacy) {
        // Each field is final and set once here, so the views cannot be swapped after
        // construction.
        super(bindingComponent, root, 0);
        this.imConfirm = imConfirm;
        this.llBottomDisclaimer = llBottomDisclaimer;
        this.myButtonAction = myButtonAction;
        this.myButtonNotAgree = myButtonNotAgree;
        this.myTextViewPrivacy = myTextViewPrivacy;
    }
}
