/*
 * Abstract base for a data binding over the item_chats_status layout, holding the avatar image and
 * a center view as final fields. Its static inflate and bind helpers go through DataBindingUtil,
 * which picks the concrete binding class, so callers get back this base type.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarCenterBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final RoundedImageView avatarView;

    public final View avatarCenter;

    static {
        DEFAULT_ID = 0;
    }

    public AvatarCenterBaseBinding(Object obj, View view, RoundedImageView avatarView, View avatarCenter) {
        // Zero tells ViewDataBinding there are no local observable fields to watch.
        super(obj, view, 0);
        this.avatarView = avatarView;
        this.avatarCenter = avatarCenter;
    }

    @NonNull
    public static AvatarCenterBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_chats_status, root, attachToRoot);
    }

    @NonNull
    public static AvatarCenterBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_chats_status, null, false);
    }

    @NonNull
    public static AvatarCenterBaseBinding bind(@NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
