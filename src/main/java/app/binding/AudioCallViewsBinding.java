/*
 * Holds typed references to six views of the call list item layout and offers inflate and bind
 * helpers. The helpers go through DataBindingUtil, which builds the concrete binding generated for
 * that layout, so callers only see this abstract type.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AudioCallViewsBinding extends ViewDataBinding {
    public static final int NONE;
    public final RoundedImageView avatarImage;
    public final ImageButton backButton;
    public final ImageView expandImage;
    public final ConstraintLayout blurLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        NONE = 0;
    }

    public AudioCallViewsBinding(Object obj, View view, RoundedImageView avatarImage, ImageButton backButton, ImageView expandImage, ConstraintLayout blurLayout, TextView titleText, TextView subtitleText) {
        // The final argument 0 is the number of observable local fields, so this level tracks no
        // LiveData or observables.
        super(obj, view, 0);
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.expandImage = expandImage;
        this.blurLayout = blurLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static AudioCallViewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_chats_call, root, attachToRoot);
    }

    @NonNull
    public static AudioCallViewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the inflated root receives no layout parameters from a parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_chats_call, null, false);
    }

    @NonNull
    public static AudioCallViewsBinding bind(@NonNull android.view.View view) {
        // Returns the binding already attached to a view inflated from this layout, or creates one
        // if the view has none yet.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
