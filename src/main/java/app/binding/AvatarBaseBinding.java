/*
 * Abstract binding holding one rounded avatar view; it passes zero to the base constructor, so it
 * registers no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;

    public AvatarBaseBinding(Object obj, View view, RoundedImageView roundedImageView) {
        super(obj, view, 0);
        this.avatarView = roundedImageView;
    }
}
