/*
 * Holds the views of one conversation list row and offers static ways to inflate or bind it
 * through the data binding library. The inflate methods build the layout registered for this row
 * and return the binding the library creates for it. bind attaches to a view that is already
 * inflated.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemConversationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final ImageView imMute;
    @NonNull
    public final ImageView imSendStatus;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNewMessage;

    /**
     * Views are matched by position, and the four TextViews share a type, so a swap compiles but
     * fills the wrong field.
     */
    public ItemConversationBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        @NonNull RoundedImageView avatarView, @NonNull ImageView imMute,
        @NonNull ImageView imSendStatus, @NonNull ConstraintLayout layoutRoot,
        @NonNull TextView tvDateTime, @NonNull TextView tvMessage, @NonNull TextView tvName,
        @NonNull TextView tvNewMessage) {
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.imMute = imMute;
        this.imSendStatus = imSendStatus;
        this.layoutRoot = layoutRoot;
        this.tvDateTime = tvDateTime;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvNewMessage = tvNewMessage;
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root; with false, root only supplies
        // layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_chat_list, root, attachToRoot);
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Works like the three-argument form with no parent, so the view gets no parent layout
        // parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.item_chat_list, null, false);
    }

    @NonNull
    public static ItemConversationBinding bind(@NonNull android.view.View view) {
        // The view must have been inflated from a data binding layout for the library to produce a
        // binding.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
