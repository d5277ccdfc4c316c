/*
 * Abstract binding for the item_home_header layout. It holds a CardView, its inner
 * ConstraintLayout and a NextGenNativeAdLayout, declares no variables and reserves no
 * observed-field slots. The static inflate and bind methods delegate to DataBindingUtil with that
 * layout and return its concrete binding as this type.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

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
        super(_bindingComponent, _root, 0);

        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.nativeAdLayout = nativeAdLayout;
    }

    @NonNull
    public static NativeAdCardBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_home_header, root, attachToRoot);
    }

    @NonNull
    public static NativeAdCardBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_home_header, null, false);
    }

    @NonNull
    public static NativeAdCardBaseBinding bind(@NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
