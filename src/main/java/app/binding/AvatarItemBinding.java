package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for an avatar item: an image inside a linear layout, with no variables or observables.
 */
public abstract class AvatarItemBinding extends ViewDataBinding {
  public static final int NONE;

  public final LinearLayout linearLayout;

  public final ImageView imageView;

  static {
    NONE = 0;
  }

  public AvatarItemBinding(final View _root, final ImageView imageView,
      final LinearLayout linearLayout, final Object _bindingComponent) {
    // Zero observable slots, since nothing in this layout is bound to LiveData.
    super(0, _root, _bindingComponent);
    this.linearLayout = linearLayout;
    this.imageView = imageView;
  }
}
