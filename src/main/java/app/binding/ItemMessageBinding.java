/*
 * Binds a message-editing layout to an EditMessageViewModel. It observes nine LiveData
 * registrations from the view model and turns them into view visibilities, texts, a status icon
 * and text tints, and it routes four click listeners to onClick, which changes the view model's ui
 * state. Pending work is kept as bits in mDirtyFlags: LiveData callbacks and setViewModel set bits
 * under the object lock, requestRebind schedules a pass, and executeBindings takes and clears the
 * bits, recomputes only the values whose mask matches and applies them to the views. The view
 * model must be set through setViewModel, because setVariable accepts nothing.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmelia.fakeimess.ui.dialog.editmessage.EditMessageViewModel;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;
import com.tormetix.model.local.ChatModel;
import com.tormetix.model.local.Message;

import callback.ClickListener;
import app.result.Resource;
import status.StatusMapper;
import app.message.MessageTextLayout;
import app.ui.UiUtils;
import app.imageloader.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import chat.model.MessageType;

import java.util.ArrayList;

/**
 * Extends EditMessageBinding, whose constructor receives the views picked from the bindings array.
 * It is also the ClickCallback for its own four listeners.
 */
public final class ItemMessageBinding extends EditMessageBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout view ids to their slot in the array that mapBindings fills. The ids listed here
     * get slots 21 to 36; the constructor also reads slots 0 to 20.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llSmallFeature, 21);
        sparseIntArray.put(R.id.btCancel, 22);
        sparseIntArray.put(R.id.tvTitle, 23);
        sparseIntArray.put(R.id.nativeLayout, 24);
        sparseIntArray.put(R.id.edTextMessage, 25);
        sparseIntArray.put(R.id.imVideo, 26);
        sparseIntArray.put(R.id.imEditMedia, 27);
        sparseIntArray.put(R.id.imSticker, 28);
        sparseIntArray.put(R.id.imEditSticker, 29);
        sparseIntArray.put(R.id.seekBar, 30);
        sparseIntArray.put(R.id.imUpdateMode, 31);
        sparseIntArray.put(R.id.btPickTime, 32);
        sparseIntArray.put(R.id.cardReaction, 33);
        sparseIntArray.put(R.id.recycleViewReaction, 34);
        sparseIntArray.put(R.id.edNumberEmoji, 35);
        sparseIntArray.put(R.id.recyclerViewMember, 36);
    }

    /**
     * Pending-work bitmask, read and written only under synchronized(this). Bits 0x1 to 0x100
     * stand for LiveData local ids 0 to 8, 0x200 for a new view model and 0x400 for a full rebind.
     * The constructor replaces the initial -1 with 0x400.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardStatus;
    public final ConstraintLayout layoutStatus;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final LinearLayout layoutSend;
    public final LinearLayout layoutReaction;
    public final LinearLayout layoutSeen;
    public final CardView cardMedia;
    public final ConstraintLayout layoutMedia;
    public final ImageView imStatus;
    public final ConstraintLayout layoutSticker;
    public final LinearLayout layoutFeature;
    public final TextView tvMessageDate;

    /**
     * Created once in the constructor and attached only on a full rebind; the number each one is
     * built with selects the matching onClick case.
     */
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;

    public ItemMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A slot count of 37 covers indices 0 to 36, the highest index the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private ItemMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass constructor expects. The index ties a slot to
        // one view, so changing sViewsWithIds or the layout means updating these indices to match.
        super(bindingComponent, root, (TextView) bindings[22], (TextView) bindings[1],
                (ConstraintLayout) bindings[32], (EditText) bindings[35], (AppCompatEditText) bindings[25],
                (ImageButton) bindings[27], (ImageButton) bindings[29], (ImageView) bindings[13],
                (ImageView) bindings[28], (ShapeableImageView) bindings[26], (ConstraintLayout) bindings[2],
                (View) bindings[21], (NextGenNativeAdLayout) bindings[24], (RecyclerView) bindings[34],
                (RecyclerView) bindings[36], (SeekBar) bindings[30], (TextInputLayout) bindings[4],
                (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[17]);
        // Clears the tags that mapBindings used to find these views, so their view tag is null
        // afterwards.
        this.counterText.setTag(null);
        this.previewImage.setTag(null);
        this.previewLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Views that only this subclass uses are taken from their slots and kept as final fields.
        this.cardStatus = (CardView) bindings[11];
        this.cardStatus.setTag(null);
        this.layoutStatus = (ConstraintLayout) bindings[12];
        this.layoutStatus.setTag(null);
        this.tvStatus = (TextView) bindings[14];
        this.tvStatus.setTag(null);
        this.tvTime = (TextView) bindings[15];
        this.tvTime.setTag(null);
        this.layoutSend = (LinearLayout) bindings[16];
        this.layoutSend.setTag(null);
        this.layoutReaction = (LinearLayout) bindings[19];
        this.layoutReaction.setTag(null);
        this.layoutSeen = (LinearLayout) bindings[20];
        this.layoutSeen.setTag(null);
        this.cardMedia = (CardView) bindings[3];
        this.cardMedia.setTag(null);
        this.layoutMedia = (ConstraintLayout) bindings[5];
        this.layoutMedia.setTag(null);
        this.imStatus = (ImageView) bindings[6];
        this.imStatus.setTag(null);
        this.layoutSticker = (ConstraintLayout) bindings[7];
        this.layoutSticker.setTag(null);
        this.layoutFeature = (LinearLayout) bindings[8];
        this.layoutFeature.setTag(null);
        this.tvMessageDate = (TextView) bindings[9];
        this.tvMessageDate.setTag(null);
        this.messageInputLayout.setTag(null);
        this.limitText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it.
        root.setTag(R.id.dataBinding, this);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        // Starts with only the full-rebind bit, so the first executeBindings attaches the
        // listeners and evaluates every LiveData; requestRebind schedules that pass.
        synchronized (this) {
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Handles a change of the LiveData registered as local id 4. Only fieldId 0, a change of the
     * whole value, sets bit 0x10 and reports the change as handled; other ids return false and
     * leave the flags alone. Each onChangeFieldN follows this pattern with bit 1 shifted left by
     * N.
     */
    public final boolean onChangeField4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3 maps to bit 0x8, which executeBindings tests with mask 0x608 to refresh only the
     * imStatus visibility.
     */
    public final boolean onChangeField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5, the sent-message LiveData, maps to bit 0x20. Mask 0x620 then redraws the status
     * icon and text, the time, the sticker and text visibility, and both tints.
     */
    public final boolean onChangeField5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6 maps to bit 0x40, which refreshes cardStatus, layoutSend and cardMedia together.
     */
    public final boolean onChangeField6(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                EditMessageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Resource<Message>> sendMessage = viewModel.getMessageResult();
                    // Only start saving when no save is already running
                    if (!(sendMessage.getValue() instanceof Resource.Loading)) {
                        // Loading is set before the launch, so a second tap during the save sees
                        // Loading and is ignored. The coroutine runs in the view model's scope and
                        // is cancelled when the view model is cleared.
                        sendMessage.setValue(new Resource.Loading<>());
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> editmessage.SendMessageCoroutineKt.save(viewModel, continuation));
                    }
                }
                break;
            }
            case 2: {
                EditMessageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Cycle through the four message states, wrapping back to the first
                    int statusIndex = StatusMapper.ordinal(viewModel.getUiState().message.getStatus());
                    // Example: index 1 becomes 2, and index 3 wraps to 0.
                    int nextIndex = statusIndex != 3 ? statusIndex + 1 : 0;
                    int nextStatus = StatusMapper.values(4)[nextIndex];
                    Message message = viewModel.getUiState().message;
                    // The status is changed in place on the ui state's message. The state is then
                    // posted as a Success, so observers of getDetailResult see the new status.
                    message.setStatus(nextStatus);
                    androidx.lifecycle.MutableLiveData editDataState = viewModel.getDetailResult();
                    editDataState.setValue(new Resource.Success<>(viewModel.getUiState()));
                }
                break;
            }
            case 3: {
                EditMessageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Marks the message as not received and publishes the ui state the same way as
                    // case 2.
                    viewModel.getUiState().message.setReceived(false);
                    androidx.lifecycle.MutableLiveData editDataState = viewModel.getDetailResult();
                    editDataState.setValue(new Resource.Success<>(viewModel.getUiState()));
                }
                break;
            }
            case 4: {
                EditMessageViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getUiState().message.setReceived(true);
                    // Only group chats need a sender; for other chats the message is just flagged
                    // as received before the state is published.
                    if (viewModel.getUiState().getChat().isGroup()) {
                        // Default the sender to the first member when none is chosen yet
                        if (viewModel.getUiState().message.getSenderId() == -1L) {
                            // Needs a non-empty member list whose first member has a non-null id,
                            // because get(0) and the unboxing to long both depend on it.
                            ChatModel firstMember = (ChatModel) viewModel.getUiState().getChat().getMembers().get(0);
                            viewModel.getUiState().message.setSender(firstMember);
                            Long firstMemberId = ((ChatModel) viewModel.getUiState().getChat().getMembers().get(0)).getId();
                            long senderId = firstMemberId;
                            viewModel.getUiState().message.setSenderId(senderId);
                            ((ChatModel) viewModel.getUiState().getChat().getMembers().get(0)).setSelected(true);
                        }
                        // Selects exactly the members whose id equals the sender id and clears the
                        // rest; a member with a null id is never selected. Example: with sender 7
                        // and members 3, 7 and 9, only the second member ends up selected.
                        for (ChatModel member : (ArrayList<ChatModel>) viewModel.getUiState().getChat().getMembers()) {
                            Long memberId = member.getId();
                            long senderId = viewModel.getUiState().message.getSenderId();
                            member.setSelected(memberId != null && memberId.longValue() == senderId);
                        }
                    }
                    androidx.lifecycle.MutableLiveData editDataState = viewModel.getDetailResult();
                    editDataState.setValue(new Resource.Success<>(viewModel.getUiState()));
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EditMessageViewModel viewModel = this.viewModel;
        int reactionVisibility;
        int textVisibility;
        int sendingVisibility;
        int mediaVisibility;
        long createdDate;
        boolean notReceived;
        boolean received;
        int seenVisibility;
        int stickerVisibility;
        String messageLimit;
        String messageDate;
        int featureVisibility;
        Message message;
        int imageVisibility;
        // Every mask below lies within 0x7ff, so when none of these bits is set nothing is
        // computed or applied.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                // The observer is registered again on each matching pass, so the LiveData of a
                // newly set view model replaces the old one's; with no view model, null is
                // registered and the text becomes null.
                LiveData<String> messageLimitData = viewModel != null ? viewModel.getHintText() : null;
                updateLiveDataRegistration(0, messageLimitData);
                messageLimit = messageLimitData != null ? messageLimitData.getValue() : null;
            } else {
                messageLimit = null;
            }
            long seenFlags = dirtyFlags & 0x602L;
            if (seenFlags != 0L) {
                LiveData<Boolean> completeData = viewModel != null ? viewModel.getShowErrorMessage() : null;
                updateLiveDataRegistration(1, completeData);
                // safeUnbox turns a missing view model or a null value into false, so the view is
                // hidden with GONE.
                boolean complete = ViewDataBinding.safeUnbox(completeData != null ? completeData.getValue() : null);
                if (seenFlags != 0L) {
                    dirtyFlags |= complete ? 0x4000000L : 0x2000000L;
                }
                seenVisibility = complete ? View.VISIBLE : View.GONE;
            } else {
                // This placeholder 0 equals View.VISIBLE but is never applied, because the view
                // update uses the same 0x602 mask as this computation.
                seenVisibility = 0;
            }
            long mediaFlags = dirtyFlags & 0x604L;
            if (mediaFlags != 0L) {
                LiveData<Boolean> mediaReadyData = viewModel != null ? viewModel.getShowAttachButton() : null;
                updateLiveDataRegistration(2, mediaReadyData);
                boolean mediaReady = ViewDataBinding.safeUnbox(mediaReadyData != null ? mediaReadyData.getValue() : null);
                if (mediaFlags != 0L) {
                    dirtyFlags |= mediaReady ? 0x1000L : 0x800L;
                }
                mediaVisibility = mediaReady ? View.VISIBLE : View.GONE;
            } else {
                mediaVisibility = 0;
            }
            long imageFlags = dirtyFlags & 0x608L;
            if (imageFlags != 0L) {
                // Uses getShowAttachButton like the 0x604 block, but registers it under id 3, so
                // changes seen through this registration set 0x8 and refresh imStatus.
                LiveData<Boolean> imageReadyData = viewModel != null ? viewModel.getShowAttachButton() : null;
                updateLiveDataRegistration(3, imageReadyData);
                boolean imageReady = ViewDataBinding.safeUnbox(imageReadyData != null ? imageReadyData.getValue() : null);
                if (imageFlags != 0L) {
                    dirtyFlags |= imageReady ? 0x40000L : 0x20000L;
                }
                imageVisibility = imageReady ? View.VISIBLE : View.GONE;
            } else {
                imageVisibility = 0;
            }
            long reactionFlags = dirtyFlags & 0x610L;
            if (reactionFlags != 0L) {
                LiveData<Boolean> reactionReadyData = viewModel != null ? viewModel.getShowEmojiButton() : null;
                updateLiveDataRegistration(4, reactionReadyData);
                boolean reactionReady = ViewDataBinding.safeUnbox(reactionReadyData != null ? reactionReadyData.getValue() : null);
                if (reactionFlags != 0L) {
                    dirtyFlags |= reactionReady ? 0x4000L : 0x2000L;
                }
                reactionVisibility = reactionReady ? View.VISIBLE : View.GONE;
            } else {
                reactionVisibility = 0;
            }
            long messageFlags = dirtyFlags & 0x620L;
            if (messageFlags != 0L) {
                LiveData<Message> messageData = viewModel != null ? viewModel.getSentMessage() : null;
                updateLiveDataRegistration(5, messageData);
                // Keeps the message itself, because the status icon and status text below read its
                // status directly.
                message = messageData != null ? messageData.getValue() : null;
                MessageType messageType;
                // A null message gives time 0, not received and no type, which hides both the
                // sticker layout and the text layout.
                if (message != null) {
                    createdDate = message.getTime();
                    messageType = message.getMessageType();
                    received = message.isReceived();
                } else {
                    createdDate = 0L;
                    received = false;
                    messageType = null;
                }
                // Example: a Sticker message shows layoutSticker and hides messageInputLayout, a
                // Text message does the reverse, and any other type hides both.
                boolean isSticker = messageType == MessageType.Sticker;
                boolean isText = messageType == MessageType.Text;
                // Kept as a separate value so hintText and errorText get opposite tints from one
                // message.
                notReceived = !received;
                if (messageFlags != 0L) {
                    dirtyFlags |= isSticker ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                    dirtyFlags |= isText ? 0x1000000L : 0x800000L;
                }
                stickerVisibility = isSticker ? View.VISIBLE : View.GONE;
                textVisibility = isText ? View.VISIBLE : View.GONE;
            } else {
                stickerVisibility = 0;
                notReceived = false;
                received = false;
                createdDate = 0L;
                textVisibility = 0;
                message = null;
            }
            long sendingFlags = dirtyFlags & 0x640L;
            if (sendingFlags != 0L) {
                LiveData<Boolean> sendingData = viewModel != null ? viewModel.getShowSendingIndicator() : null;
                updateLiveDataRegistration(6, sendingData);
                boolean sending = ViewDataBinding.safeUnbox(sendingData != null ? sendingData.getValue() : null);
                if (sendingFlags != 0L) {
                    dirtyFlags |= sending ? 0x10000L : 0x8000L;
                }
                sendingVisibility = sending ? View.VISIBLE : View.GONE;
            } else {
                sendingVisibility = 0;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData<String> messageDateData = viewModel != null ? viewModel.getTitleText() : null;
                updateLiveDataRegistration(7, messageDateData);
                messageDate = messageDateData != null ? messageDateData.getValue() : null;
            } else {
                messageDate = null;
            }
            long featureFlags = dirtyFlags & 0x700L;
            if (featureFlags != 0L) {
                LiveData<Boolean> featureData = viewModel != null ? viewModel.getShowKeyboard() : null;
                updateLiveDataRegistration(8, featureData);
                boolean featureUpdate = ViewDataBinding.safeUnbox(featureData != null ? featureData.getValue() : null);
                if (featureFlags != 0L) {
                    dirtyFlags |= featureUpdate ? 0x400000L : 0x200000L;
                }
                featureVisibility = featureUpdate ? View.VISIBLE : View.GONE;
            } else {
                featureVisibility = 0;
            }
        } else {
            // These defaults are never applied, because every apply step below also needs a bit
            // inside 0x7ff.
            mediaVisibility = 0;
            sendingVisibility = 0;
            received = false;
            notReceived = false;
            seenVisibility = 0;
            stickerVisibility = 0;
            imageVisibility = 0;
            featureVisibility = 0;
            messageDate = null;
            reactionVisibility = 0;
            textVisibility = 0;
            messageLimit = null;
            message = null;
            createdDate = 0L;
        }
        // Listeners are attached only on a full rebind (from the constructor or invalidateAll),
        // not on setViewModel, because onClick reads the current view model itself. counterText
        // saves, layoutStatus cycles the status, hintText marks the message received and errorText
        // clears that mark.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.counterText.setOnClickListener(this.mCallback1);
            this.layoutStatus.setOnClickListener(this.mCallback2);
            this.hintText.setOnClickListener(this.mCallback4);
            this.errorText.setOnClickListener(this.mCallback3);
        }
        // Icon rules: index 0 or a null message shows the not-send icon in the default color, 1
        // the send icon in the default color, 2 the deliver icon in the delivered color, and any
        // other index the deliver icon in the seen color.
        if ((dirtyFlags & 0x620L) != 0L) {
            ImageView statusImage = this.previewImage;
            if (message != null) {
                // The filter is cleared before each branch sets its own, so an earlier status
                // color never stays on the icon.
                statusImage.clearColorFilter();
                int statusIndex = StatusMapper.ordinal(message.getStatus());
                if (statusIndex == 0) {
                    Context context = statusImage.getContext();
                    statusImage.setColorFilter(UiUtils.defaultStatusColor(context));
                    statusImage.setImageResource(R.drawable.ic_message_status_not_send);
                } else if (statusIndex == 1) {
                    Context context = statusImage.getContext();
                    statusImage.setColorFilter(UiUtils.defaultStatusColor(context));
                    statusImage.setImageResource(R.drawable.ic_message_status_send);
                } else if (statusIndex == 2) {
                    Context context = statusImage.getContext();
                    statusImage.setColorFilter(UiUtils.deliveredIconColor(context));
                    statusImage.setImageResource(R.drawable.ic_message_status_deliver);
                } else {
                    Context context = statusImage.getContext();
                    statusImage.setColorFilter(UiUtils.seenColor(context));
                    statusImage.setImageResource(R.drawable.ic_message_status_deliver);
                }
            } else {
                Context context = statusImage.getContext();
                statusImage.setColorFilter(UiUtils.defaultStatusColor(context));
                statusImage.setImageResource(R.drawable.ic_message_status_not_send);
            }
            // The status text follows the same index cases, with the default color for 0 to 2 and
            // the seen color otherwise; a null message reads as not sent.
            TextView statusText = this.tvStatus;
            if (message != null) {
                int statusIndex = StatusMapper.ordinal(message.getStatus());
                if (statusIndex == 0) {
                    Context context = statusText.getContext();
                    statusText.setTextColor(UiUtils.defaultStatusColor(context));
                    statusText.setText(statusText.getContext().getString(R.string.conversation_not_send));
                } else if (statusIndex == 1) {
                    Context context = statusText.getContext();
                    statusText.setTextColor(UiUtils.defaultStatusColor(context));
                    statusText.setText(statusText.getContext().getString(R.string.conversation_send));
                } else if (statusIndex == 2) {
                    Context context = statusText.getContext();
                    statusText.setTextColor(UiUtils.defaultStatusColor(context));
                    statusText.setText(statusText.getContext().getString(R.string.conversation_delivered));
                } else {
                    Context context = statusText.getContext();
                    statusText.setTextColor(UiUtils.seenColor(context));
                    statusText.setText(statusText.getContext().getString(R.string.conversation_seen));
                }
            } else {
                statusText.setText(statusText.getContext().getString(R.string.conversation_not_send));
                Context context = statusText.getContext();
                statusText.setTextColor(UiUtils.defaultStatusColor(context));
            }
            TextView timeText = this.tvTime;
            // Times that are not positive are formatted as 0. Example: a time of -5 shows the same
            // as 0.
            timeText.setText(createdDate > 0L
                    ? MessageTextLayout.INSTANCE.formatHourMinute(createdDate)
                    : MessageTextLayout.INSTANCE.formatHourMinute(0L));
            this.layoutSticker.setVisibility(stickerVisibility);
            this.messageInputLayout.setVisibility(textVisibility);
            // received and notReceived come from the same message, so the two views always get
            // opposite values.
            BindingAdapters.applyTextTint(this.hintText, received);
            BindingAdapters.applyTextTint(this.errorText, notReceived);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            // One sending flag drives three views, so they appear and disappear together.
            this.cardStatus.setVisibility(sendingVisibility);
            this.layoutSend.setVisibility(sendingVisibility);
            this.cardMedia.setVisibility(sendingVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // Each of the remaining updates runs only when its own LiveData bit, 0x200 or 0x400 is
            // set, which matches the mask that computed its value.
            this.layoutReaction.setVisibility(reactionVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.layoutSeen.setVisibility(seenVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            this.layoutMedia.setVisibility(mediaVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.imStatus.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            this.layoutFeature.setVisibility(featureVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // Shows the getTitleText value; when there is no view model, null is passed through.
            TextViewBindingAdapter.setText(this.tvMessageDate, messageDate);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // Shows the getHintText value, computed in the 0x601 block.
            TextViewBindingAdapter.setText(this.limitText, messageLimit);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including the 0x400 set in the constructor
        // until the first executeBindings clears it.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for a change of a registered LiveData. localFieldId is the id given to
        // updateLiveDataRegistration and selects the bit to set; returning true lets the base
        // class schedule a rebind, and unknown ids return false.
        boolean result = false;
        switch (localFieldId) {
            // Local id 0 is handled inline and sets bit 0x1, which the 0x601 mask uses for
            // limitText.
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x1L;
                            result = true;
                        }
                    }
                    return result;
                }
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            case 3:
                return onChangeField3(fieldId);
            case 4:
                return onChangeField4(fieldId);
            case 5:
                return onChangeField5(fieldId);
            case 6:
                return onChangeField6(fieldId);
            case 7:
                return onChangeField7(fieldId);
            case 8:
                return onChangeField8(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(EditMessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Local id 7 maps to bit 0x80, which refreshes tvMessageDate.
     */
    public final boolean onChangeField7(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 2 maps to bit 0x4, which refreshes the layoutMedia visibility.
     */
    public final boolean onChangeField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1 maps to bit 0x2, which refreshes the layoutSeen visibility.
     */
    public final boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 8 maps to bit 0x100, which refreshes the layoutFeature visibility.
     */
    public final boolean onChangeField8(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
