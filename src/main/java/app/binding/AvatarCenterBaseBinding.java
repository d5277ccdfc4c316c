package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for a row with an avatar and a view centered on it.
 */
public abstract class AvatarCenterBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final RoundedImageView avatarView;

    public final View avatarCenter;

    static {
        // Always 0 and not read within these bindings.
        DEFAULT_ID = 0;
    }

    public AvatarCenterBaseBinding(Object obj, View view, RoundedImageView avatarView, View avatarCenter) {
        // Zero observed fields for this layout.
        super(0, view, obj);
        this.avatarView = avatarView;
        this.avatarCenter = avatarCenter;
    }
}
