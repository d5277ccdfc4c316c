/*
 * Holds the two views of an inflated list-item layout, a LinearLayout and an ImageView, and offers
 * static helpers that inflate or attach that layout through DataBindingUtil. The binding observes
 * no variables, so nothing is ever rebound.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final LinearLayout linearLayout;

  public final ImageView imageView;

  static {
    NONE = 0;
  }

  public AvatarItemBinding(final View _root, final ImageView imageView,
      final LinearLayout linearLayout, final Object _bindingComponent) {
    // Zero is the number of observed-field slots the base class reserves; this binding watches
    // none.
    super(_bindingComponent, _root, 0);
    this.linearLayout = linearLayout;
    this.imageView = imageView;
  }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so the binding class DataBindingUtil produces for
        // R.layout.item_reaction must extend AvatarItemBinding.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_reaction, root, attachToRoot);
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_reaction, null, false);
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
