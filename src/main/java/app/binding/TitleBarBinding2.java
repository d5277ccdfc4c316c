/*
 * Abstract title bar binding that holds a title TextView and a divider view, passed in once
 * through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding2 extends ViewDataBinding {

    public static final int sLayoutId = 0;
    public final TextView titleText;
    public final View divider;

    public TitleBarBinding2(Object database, View view, TextView title, View divider) {
        super(database, view, 0);
        this.titleText = title;
        this.divider = divider;
    }

}
