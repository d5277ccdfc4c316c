package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a title row holding an icon and a title text.
 */
public abstract class TitleItemBinding extends ViewDataBinding {

    public static final int NO_ID;

    @NonNull
    public final ImageView imIcon;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvTitle;

    static {
        // Always 0.
        NO_ID = 0;
    }

    public TitleItemBinding(Object bindingComponent, View root, ImageView imIcon,
        LinearLayout llRoot, TextView tvTitle) {
        // No observable slots: the layout binds no data.
        super(0, root, bindingComponent
            );
        this.imIcon = imIcon;
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
    }
}
