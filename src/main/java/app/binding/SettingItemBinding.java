/*
 * Holds the views of one settings row: an icon, a mode image, the root layout, a title and a
 * value. A subclass such as ItemSettingBinding supplies them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ImageView imSettingIcon;
    @NonNull
    public final ImageView imUpdateMode;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;

    /**
     * Views arrive by position; the two ImageViews and the two TextViews share types, so swapping
     * either pair compiles but fills the wrong field.
     */
    public SettingItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        @NonNull ImageView imSettingIcon, @NonNull ImageView imUpdateMode, @NonNull ConstraintLayout layoutRoot,
        @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        super(_bindingComponent, _root, 0);
        this.imSettingIcon = imSettingIcon;
        this.imUpdateMode = imUpdateMode;
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

}
