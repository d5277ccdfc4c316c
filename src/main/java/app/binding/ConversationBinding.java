/*
 * Holds the views of a conversation screen together with a ConversationViewModel reference: the
 * header name, subtitle and avatar, a background image, the message list, the text field and the
 * row of input buttons. Subclasses supply setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ConversationBinding extends ViewDataBinding {

  /**
   * Public and non-final, unlike the view references, so it can be replaced after construction.
   */
  public ConversationViewModel viewModel;

  public final ImageButton btCancel;

  public final ImageButton btReply;

  public final ImageButton btPickTime;

  public final ImageButton btEmoji;

  public final ImageButton btAttach;

  public final ImageButton btSend;

  public final ImageButton btMic;

  public final ImageButton btEmojiSticker;

  public final EditText edMessage;

  public final RoundedImageView imAvatar;

  public final ImageView imBackground;

  public final LinearLayout layoutInput;

  public final ConstraintLayout layoutRoot;

  public final RecyclerView recyclerMessages;

  public final TextView tvName;

  public final TextView tvSubtitle;

  public ConversationBinding(Object _bindingComponent, View _root,
      ImageButton btCancel, ImageButton btReply, ImageButton btPickTime, ImageButton btEmoji,
      ImageButton btAttach, ImageButton btSend, ImageButton btMic, ImageButton btEmojiSticker,
      EditText edMessage, RoundedImageView imAvatar, ImageView imBackground,
      LinearLayout layoutInput, ConstraintLayout layoutRoot, RecyclerView recyclerMessages,
      TextView tvName, TextView tvSubtitle) {
    // The third argument is the number of observed local fields the base class tracks, so
    // subclasses may register local field ids 0 to 5.
    super(_bindingComponent, _root, 6);
    // Each view reference is final and assigned once here, so the binding keeps pointing at the
    // same views for its whole life.
    this.btCancel = btCancel;
    this.btReply = btReply;
    this.btPickTime = btPickTime;
    this.btEmoji = btEmoji;
    this.btAttach = btAttach;
    this.btSend = btSend;
    this.btMic = btMic;
    this.btEmojiSticker = btEmojiSticker;
    this.edMessage = edMessage;
    this.imAvatar = imAvatar;
    this.imBackground = imBackground;
    this.layoutInput = layoutInput;
    this.layoutRoot = layoutRoot;
    this.recyclerMessages = recyclerMessages;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and when the views are
   * refreshed from it.
   */
  public abstract void setViewModel(ConversationViewModel viewModel);
}
