/*
 * Abstract binding for a message-editing dialog. It exposes twenty views, among them the preview
 * and input ConstraintLayouts, an ad container, the emoji and template RecyclerViews, a font
 * SeekBar and the name and message edit fields. It also carries an EditMessageViewModel variable.
 * The constructor takes the views in its own parameter order, which differs from the field order,
 * and assigns each to the field of the same name. It reserves nine observer slots in
 * ViewDataBinding for observed values.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;

public abstract class EditMessageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final NextGenNativeAdLayout adContainer;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageButton confirmButton;

    @NonNull
    public final RecyclerView emojiList;

    @NonNull
    public final View divider;

    @NonNull
    public final SeekBar fontSeekBar;

    @NonNull
    public final RecyclerView templateList;

    @NonNull
    public final TextInputLayout messageInputLayout;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView limitText;

    @NonNull
    public final AppCompatEditText nameEdit;

    @NonNull
    public final EditText messageEdit;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    /**
     * Public and non-final; the abstract setViewModel below is the setter a subclass implements
     * for it.
     */
    public EditMessageViewModel viewModel;

    /**
     * Argument order matters. Each parameter goes to the field of the same name, so swapping two
     * views of the same type, such as the two ImageButtons or two TextViews, still compiles but
     * binds the wrong view.
     */
    public EditMessageBinding(Object bindingComponent, View root, TextView headerText,
        TextView counterText, ConstraintLayout inputLayout, EditText messageEdit, AppCompatEditText nameEdit,
        ImageButton closeButton, ImageButton confirmButton, ImageView previewImage, ImageView backgroundImage,
        ShapeableImageView avatarImage, ConstraintLayout previewLayout, View divider,
        NextGenNativeAdLayout adContainer, RecyclerView emojiList, RecyclerView templateList,
        SeekBar fontSeekBar, TextInputLayout messageInputLayout, TextView limitText, TextView hintText,
        TextView errorText) {
        // 9 is the number of local field slots ViewDataBinding allocates, so
        // updateLiveDataRegistration ids for this binding run from 0 to 8.
        super(bindingComponent, root, 9);
        this.headerText = headerText;
        this.counterText = counterText;
        this.inputLayout = inputLayout;
        this.messageEdit = messageEdit;
        this.nameEdit = nameEdit;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.previewImage = previewImage;
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.previewLayout = previewLayout;
        this.divider = divider;
        this.adContainer = adContainer;
        this.emojiList = emojiList;
        this.templateList = templateList;
        this.fontSeekBar = fontSeekBar;
        this.messageInputLayout = messageInputLayout;
        this.limitText = limitText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    /**
     * Sets the view model.
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel viewModel);
}
