/*
 * Drives the chat-bot screen from five LiveData on the view model: the chat's media-hidden flag,
 * the draft-media flag, the loading flag, getCanSend and getEmpty. Each LiveData sits in its own
 * registration slot. When one changes, onFieldChange sets that slot's dirty bit: slot 0 sets 1, 1
 * sets 2, 2 sets 4, 3 sets 8 and 4 sets 16. setViewModel sets 32, and the constructor and
 * invalidateAll set 64. executeBindings recomputes only the views whose mask overlaps the dirty
 * bits: the send icon, and the visibility of the media, send and record layouts.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.faketextmessage.waprank.R;
import com.jalmelia.fakeimess.ui.screen.message.bot.ChatBotViewModel;
import com.tormetix.model.local.ChatModel;

import androidx.appcompat.content.res.AppCompatResources;

public final class ChatBotBinding extends ChatBotBaseBinding {

    public static final SparseIntArray viewsById;

    /**
     * Guarded by synchronized(this). The constructor replaces the initial -1 with 64.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout recordLayout;

    public final LinearLayout sendLayout;

    static {
        viewsById = new SparseIntArray();
        viewsById.put(R.id.toolBar, 5);
        viewsById.put(R.id.chatLayout, 6);
        viewsById.put(R.id.recyclerView, 7);
        viewsById.put(R.id.btEmoji, 8);
        viewsById.put(R.id.edTextMessage, 9);
        viewsById.put(R.id.llMedia, 10);
        viewsById.put(R.id.btPhoto, 11);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a LiveData change during the pass
            // schedules another pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatBotViewModel viewModel = this.viewModel;
        boolean hasContent = false;
        boolean canSend = false;
        LiveData<ChatModel> chatModel = null;
        Drawable sendDrawable = null;
        LiveData<Boolean> hid = null;
        LiveData<Boolean> isLoading = null;
        int idx = 0;
        int imSend = 0;
        int idx2 = 0;
        LiveData<Boolean> isVoice = null;
        LiveData<Boolean> isTyping = null;
        // 127 covers bits 1 through 64, that is every slot plus the view-model and full-refresh
        // bits.
        if ((dirtyFlags & 127) != 0) {
            // 97 is 1 + 32 + 64, so the media flag is re-read when the chat LiveData changes, the
            // view model changes, or a full refresh runs.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    chatModel = viewModel.getChatModelLiveData();
                }
                // Points slot 0 at the current LiveData, or at nothing when the view model is
                // null. Later value changes then reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, chatModel);
                ChatModel chatModelValue = chatModel != null ? chatModel.getValue() : null;
                // A null view model, LiveData or ChatModel all count as not hidden.
                boolean hidden = chatModelValue != null ? chatModelValue.getMediaHidden() : false;
                if ((dirtyFlags & 97) != 0) {
                    if (hidden) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so hidden media collapses the media
                // layout.
                if (hidden) {
                    idx = 8;
                } else {
                    idx = 0;
                }
            }
            // 98 is 2 + 32 + 64, covering the draft-media slot.
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    hid = viewModel.getHasDraftMedia();
                }
                updateLiveDataRegistration(1, hid);
                // safeUnbox turns a null Boolean into false, so a missing value picks the second
                // drawable.
                boolean hasMedia = ViewDataBinding.safeUnbox(hid != null ? hid.getValue() : null);
                if ((dirtyFlags & 98) != 0) {
                    dirtyFlags |= hasMedia ? 16384 : 8192;
                }
                if (hasMedia) {
                    sendDrawable = AppCompatResources.getDrawable(btSend.getContext(), R.drawable.ic_message_voice);
                } else {
                    sendDrawable = AppCompatResources.getDrawable(btSend.getContext(), R.drawable.ic_message_send);
                }
            }
            // 100 is 4 + 32 + 64, covering the loading slot.
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    isLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, isLoading);
                boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if ((dirtyFlags & 100) != 0) {
                    dirtyFlags |= loading ? 4096 : 2048;
                }
                // The send layout shows only while loading is true; otherwise it is View.GONE.
                if (loading) {
                    imSend = 0;
                } else {
                    imSend = 8;
                }
            }
            // 120 is 8 + 16 + 32 + 64. The record layout depends on both getEmpty (slot 4) and
            // getCanSend (slot 3).
            if ((dirtyFlags & 120) != 0) {
                if (viewModel != null) {
                    isTyping = viewModel.getEmpty();
                }
                updateLiveDataRegistration(4, isTyping);
                hasContent = ViewDataBinding.safeUnbox(isTyping != null ? isTyping.getValue() : null);
                if ((dirtyFlags & 120) != 0) {
                    if (hasContent) {
                        // Bit 128 is set only here, when getEmpty is false. It decides below
                        // whether getCanSend is read at all.
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            }
        }
        // getCanSend is read and re-registered in slot 3 only when getEmpty came out false.
        if ((dirtyFlags & 128) != 0) {
            if (viewModel != null) {
                isVoice = viewModel.getCanSend();
            }
            updateLiveDataRegistration(3, isVoice);
            canSend = ViewDataBinding.safeUnbox(isVoice != null ? isVoice.getValue() : null);
        }
        if ((dirtyFlags & 120) != 0) {
            // The record layout shows when getEmpty is true or getCanSend is true. For example,
            // getEmpty false with getCanSend null gives canSend false and View.GONE.
            if (hasContent) {
                canSend = true;
            }
            if ((dirtyFlags & 120) != 0) {
                dirtyFlags |= canSend ? 1024 : 512;
            }
            if (canSend) {
                idx2 = 0;
            } else {
                idx2 = 8;
            }
        }
        if ((dirtyFlags & 98) != 0) {
            // Views are written only after every value has been computed, and each write is gated
            // by the same mask as its computation.
            btSend.setImageDrawable(sendDrawable);
        }
        if ((dirtyFlags & 97) != 0) {
            mediaLayout.setVisibility(idx);
        }
        if ((dirtyFlags & 100) != 0) {
            sendLayout.setVisibility(imSend);
        }
        if ((dirtyFlags & 120) != 0) {
            recordLayout.setVisibility(idx2);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot index used in executeBindings.
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 is treated as a change of the LiveData's value; any other id is
                // reported as not handled.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onVoiceModeChanged(fieldId);
            case 2:
                return onSendVisibleChanged(fieldId);
            case 3:
                return onTypingChanged(fieldId);
            case 4:
                return onRecordingChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(ChatBotViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 lies inside every mask, so a new view model makes the next pass re-read and
            // re-register all five LiveData.
            dirtyFlags |= 32;
        }
        // Reports the variable change to property listeners by its id, then schedules a pass.
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Handles slot 1, the draft-media LiveData, and marks bit 2 so the send icon is recomputed.
     */
    public final boolean onVoiceModeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 2, the loading LiveData, and marks bit 4 so the send layout's visibility is
     * recomputed.
     */
    public final boolean onSendVisibleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 4, the getEmpty LiveData, and marks bit 16, which is inside mask 120 for the
     * record layout.
     */
    public final boolean onRecordingChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handles slot 3, the getCanSend LiveData, and marks bit 8, which is also inside mask 120.
     */
    public final boolean onTypingChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    public ChatBotBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots. Slots 0 to 4 are found without the id table; slots 5 to 11 come from
        // viewsById.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsById));
    }

    private ChatBotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments come from slots 8, 11, 3, 9, 2, 0, 7 and 5, in the base constructor's
        // parameter order.
        super(bindingComponent, root, ((ImageButton) bindings[8]), ((ImageButton) bindings[11]), ((ImageButton) bindings[3]), ((EditText) bindings[9]), ((ConstraintLayout) bindings[2]), ((LinearLayout) bindings[0]), ((RecyclerView) bindings[7]), ((Toolbar) bindings[5])
                );
        // Remaining layout views; only their types are checked
        RelativeLayout chatLayout = (RelativeLayout) bindings[6];
        LinearLayout mediaButtonsLayout = (LinearLayout) bindings[10];
        btSend.setTag(null);
        mediaLayout.setTag(null);
        rootLayout.setTag(null);
        // sendLayout (slot 1) and recordLayout (slot 4) are assigned here because the base class
        // has no fields for them.
        sendLayout = ((LinearLayout) bindings[1]);
        sendLayout.setTag(null);
        recordLayout = ((LinearLayout) bindings[4]);
        recordLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 64 forces the first pass to compute every view.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are accepted here; the view model must be set through setViewModel.
        return false;
    }
}
