/*
 * Abstract binding for a row with an icon, a title and a LinearLayout root, plus static helpers
 * that inflate its layout or bind an existing view through DataBindingUtil. No variables and no
 * observed slots are declared.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {

    public static final int NO_ID;

    @NonNull
    public final ImageView imIcon;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvTitle;

    static {
        NO_ID = 0;
    }

    public TitleItemBinding(Object bindingComponent, View root, ImageView imIcon,
        LinearLayout llRoot, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.imIcon = imIcon;
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TitleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to TitleItemBinding, so R.layout.item_on_chat_click must map
        // to a subclass of it, or the call throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_on_chat_click, root, attachToRoot);
    }

    @NonNull
    public static TitleItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_on_chat_click, null, false);
    }

    @NonNull
    public static TitleItemBinding bind(@NonNull android.view.View view) {
        // Reuses a binding already attached to the view; otherwise it creates one.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
