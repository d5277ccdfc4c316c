/*
 * Abstract binding for the chat-bot screen. It keeps the toolbar, the message RecyclerView, the
 * text input, the emoji, photo and send buttons, the media and root layouts, and the
 * ChatBotViewModel that the subclass reads LiveData from. The super call reserves five
 * observed-field slots, matching the five LiveData registrations (slots 0 to 4) made in
 * ChatBotBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel;

public abstract class ChatBotBaseBinding extends ViewDataBinding {

    public final ImageButton btEmoji;

    public final ImageButton btPhoto;

    public final ImageButton btSend;

    public final EditText messageEdit;

    public final ConstraintLayout mediaLayout;

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolBar;

    /**
     * Null until setViewModel. The subclass then treats every LiveData as absent, which shows the
     * media layout and hides the send layout.
     */
    public ChatBotViewModel viewModel;

    public ChatBotBaseBinding(
            Object _bindingComponent,
            View _root,
            ImageButton btEmoji,
            ImageButton btPhoto,
            ImageButton btSend,
            EditText messageEdit,
            ConstraintLayout mediaLayout,
            LinearLayout rootLayout,
            RecyclerView recyclerView,
            Toolbar toolBar
    ) {
        super(_bindingComponent, _root, 5);

        this.btEmoji = btEmoji;
        this.btPhoto = btPhoto;
        this.btSend = btSend;
        this.messageEdit = messageEdit;
        this.mediaLayout = mediaLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    /**
     * Implementations set the view-model dirty bit, which overlaps every binding mask, so all five
     * LiveData are read again.
     */
    public abstract void setViewModel(ChatBotViewModel viewModel);
}
