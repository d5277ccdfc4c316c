/*
 * Abstract binding over a small group-avatar layout. It holds two member avatars, an online icon
 * and a text view, and reserves zero observed-field slots. The static inflate and bind helpers go
 * through DataBindingUtil for the layout_group_avatar_small layout and return the concrete binding
 * it creates as this type.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MemberAvatarsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT = 0;

    public final RoundedImageView avatarMember1;

    public final RoundedImageView avatarMember2;

    public final ImageView onlineIcon;

    public final TextView moreMembersView;

    public MemberAvatarsBaseBinding(
            Object _bindingComponent,
            View _root,
            RoundedImageView avatarMember1,
            RoundedImageView avatarMember2,
            ImageView onlineIcon,
            TextView moreMembersView
    ) {
        super(_bindingComponent, _root, 0);

        this.avatarMember1 = avatarMember1;
        this.avatarMember2 = avatarMember2;
        this.onlineIcon = onlineIcon;
        this.moreMembersView = moreMembersView;
    }

    @NonNull
    public static MemberAvatarsBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.layout_group_avatar_small, root, attachToRoot);
    }

    @NonNull
    public static MemberAvatarsBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.layout_group_avatar_small, null, false);
    }

    @NonNull
    public static MemberAvatarsBaseBinding bind(@NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
