/*
 * Holds the views of one chat list entry: name, time and preview texts, a card, the root layout
 * and a nested message RecyclerView. Concrete subclasses bind a ChatModel to them through
 * setChatModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetix.model.local.ChatModel;

public abstract class ChatListBinding extends ViewDataBinding {

    public static final int sLayoutId = 0;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView previewText;
    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView messageList;

    public ChatListBinding(Object bindingComponent, View root, TextView nameText,
                           TextView timeText, TextView previewText, CardView cardView, ConstraintLayout rootLayout,
                           RecyclerView messageList) {
        // Passing 0 as the local field count means this base class observes nothing itself; any
        // observation belongs to the subclass.
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.timeText = timeText;
        this.previewText = previewText;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.messageList = messageList;
    }

    /**
     * Each call replaces the bound chat; what the subclass writes into the views is defined there.
     */
    public abstract void setChatModel(ChatModel chatModel);

}
