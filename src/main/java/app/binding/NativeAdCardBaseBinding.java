package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

/**
 * Base binding for a native ad card, holding the card, its inner layout and the ad layout.
 */
public abstract class NativeAdCardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT = 0;

    public final CardView cardView;

    public final ConstraintLayout rootLayout;

    public final NextGenNativeAdLayout nativeAdLayout;

    public NativeAdCardBaseBinding(
            Object _bindingComponent,
            View _root,
            CardView cardView,
            ConstraintLayout rootLayout,
            NextGenNativeAdLayout nativeAdLayout
    ) {
        // Zero observable slots, since nothing in this card is bound to data.
        super(0, _root, _bindingComponent);

        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.nativeAdLayout = nativeAdLayout;
    }
}
