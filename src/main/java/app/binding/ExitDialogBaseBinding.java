/*
 * Holds the exit dialog's cancel and exit buttons and the card and native ad layout that host an
 * ad, and declares no binding variables. Subclasses map the inflated views to these fields in
 * their constructors.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public abstract class ExitDialogBaseBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton exitButton;
    public final CardView adCardView;
    public final NextGenNativeAdLayout adLayout;

    public ExitDialogBaseBinding(Object bindingComponent, View root, MaterialButton cancelButton, MaterialButton exitButton, CardView adCardView, NextGenNativeAdLayout adLayout) {
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.exitButton = exitButton;
        this.adCardView = adCardView;
        this.adLayout = adLayout;
    }
}
