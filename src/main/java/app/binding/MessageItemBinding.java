/*
 * Abstract binding with six ImageViews, a caption TextView and a Message variable, plus static
 * helpers that inflate or bind its layout. The helpers go through DataBindingUtil, which returns
 * the binding class the layout maps to, typed here as MessageItemBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormetix.model.local.Message;

public abstract class MessageItemBinding extends ViewDataBinding {

    public static final int NO_ID;

    /**
     * Public and mutable; setMessage below is the abstract setter a subclass supplies.
     */
    public Message message;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final ImageView thirdImage;

    static {
        NO_ID = 0;
    }

    public MessageItemBinding(Object bindingComponent, View root, ImageView firstImage,
        ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
        ImageView sixthImage, TextView captionText) {
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.captionText = captionText;
    }

    /**
     * Sets the message.
     * @param message the message
     */
    public abstract void setMessage(@Nullable com.tormetix.model.local.Message message);

    /**
     * The generic result of DataBindingUtil.inflate is cast to MessageItemBinding, so a layout
     * whose binding is some other class throws ClassCastException at the call site.
     */
    @NonNull
    public static MessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.layout_emoji_rection, root, attachToRoot);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached, and no parent
        // generates layout params for its root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.faketextmessage.waprank.R.layout.layout_emoji_rection, null, false);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull android.view.View view) {
        // Returns the binding already attached to the view if there is one; otherwise it binds the
        // view.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
