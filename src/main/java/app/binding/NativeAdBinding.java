/*
 * Holds the views of a row that combines a title, a text input, an avatar, a separator and an ad
 * layout, for a subclass to supply at construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public abstract class NativeAdBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final NextGenNativeAdLayout adLayout;
    @NonNull
    public final AppCompatEditText etInput;
    @NonNull
    public final RoundedImageView imAvatar;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order differs from the field order, starting with tvTitle and ending with
     * adLayout, so a subclass must pass views in the order listed here.
     */
    public NativeAdBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        @NonNull TextView tvTitle, @NonNull AppCompatEditText etInput,
        @NonNull RoundedImageView imAvatar, @NonNull ConstraintLayout layoutRoot,
        @NonNull View separator, @NonNull NextGenNativeAdLayout adLayout) {
        // With zero observable local fields, no field change reaches the binding.
        super(_bindingComponent, _root, 0);
        this.tvTitle = tvTitle;
        this.etInput = etInput;
        this.imAvatar = imAvatar;
        this.layoutRoot = layoutRoot;
        this.separator = separator;
        this.adLayout = adLayout;
    }

}
