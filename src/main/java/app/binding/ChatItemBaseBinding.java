/*
 * Abstract binding for a pickable chat row. It holds the avatar, check icon and root layout views,
 * plus three bindable inputs: a chat model and two Boolean flags, which subclasses apply in their
 * setters. Static helpers inflate or bind the member-picking item layout through DataBindingUtil.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tormetix.model.local.ChatModel;

public abstract class ChatItemBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    /**
     * Inputs read by the subclass's executeBindings; the Boolean flags may be null, and a null
     * flag is unboxed as false.
     */
    public ChatModel chatModel;
    public Boolean isHighlighted;
    public Boolean isPinned;
    public static final int layoutId = 0;

    public ChatItemBaseBinding(Object obj, View view, RoundedImageView roundedImageView, ImageView imageView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.avatarView = roundedImageView;
        this.iconView = imageView;
        this.rootLayout = constraintLayout;
    }

    public abstract void setChat(ChatModel chatModel);

    public abstract void setHighlighted(Boolean bool);

    public abstract void setPinned(Boolean bool);

    @NonNull
    public static ChatItemBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_pick_member, root, attachToRoot);
    }

    @NonNull
    public static ChatItemBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_pick_member, null, false);
    }

    @NonNull
    public static ChatItemBaseBinding bind(@NonNull android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
