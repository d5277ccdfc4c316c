/*
 * Abstract binding that holds a title TextView and a divider view, both assigned in the
 * constructor; the zero passed to the base class reserves no observed-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextView tvTitle;

  public final View viewDivider;

  static {
    NONE = 0;
  }

  public TitleBarBinding(final Object _bindingComponent, final View _root,
      final TextView tvTitle, final View viewDivider) {
    super(_bindingComponent, _root, 0);
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }
}
