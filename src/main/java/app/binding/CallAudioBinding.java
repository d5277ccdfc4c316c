/*
 * Holds the views of an audio call screen and the view model they show, for a concrete subclass
 * that supplies the views and binds the data. The view references are fixed at construction; the
 * view model arrives later through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalmelia.fakeimess.ui.screen.call.audio.AudioCallViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CallAudioBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final ImageButton btHangUp;
    @NonNull
    public final ImageView imCallIcon;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    /**
     * Stays null until a subclass's setViewModel stores a value; nothing in this class assigns it.
     */
    public AudioCallViewModel mViewModel;

    public CallAudioBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        @NonNull RoundedImageView avatarView, @NonNull ImageView imCallIcon,
        @NonNull ImageButton btHangUp, @NonNull TextView tvName, @NonNull TextView tvDuration,
        @NonNull TextView tvStatus) {
        // The 2 tells the binding base how many observable local fields the subclass may track.
        super(_bindingComponent, _root, 2);
        this.avatarView = avatarView;
        this.imCallIcon = imCallIcon;
        this.btHangUp = btHangUp;
        this.tvName = tvName;
        this.tvDuration = tvDuration;
        this.tvStatus = tvStatus;
    }

    public abstract void setViewModel(@Nullable AudioCallViewModel viewModel);
}
