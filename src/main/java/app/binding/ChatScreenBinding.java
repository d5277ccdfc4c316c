/*
 * Binds the conversation screen to a ConversationViewModel. setViewModel stores the model and sets
 * a dirty bit; executeBindings then reads six LiveData registrations from it, each under its own
 * local slot, and updates the matching views. When a registered LiveData changes, onFieldChange
 * maps its slot to a dirty bit, and the next rebind refreshes only the views whose mask contains
 * that bit. Bits 0x1 to 0x20 belong to the six slots, 0x40 to the view model and 0x80 to a full
 * rebind, and every mask includes 0xc0.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.faketextmessage.waprank.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalmelia.fakeimess.ui.screen.message.chats.ConversationViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tormetix.model.local.ChatModel;
import androidx.appcompat.content.res.AppCompatResources;

public final class ChatScreenBinding extends ConversationBinding {

    /**
     * Maps view ids to binding slots 8 to 24. Slots 0 to 7 hold views found by binding tag, whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Outside the constructor, every read and write of this field holds the lock on this binding.
     */
    public long mDirtyFlags;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout loadingLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imBackground, 8);
        sViewsWithIds.put(R.id.topAppBar, 9);
        sViewsWithIds.put(R.id.llTopMessage, 10);
        sViewsWithIds.put(R.id.llChatInfo, 11);
        sViewsWithIds.put(R.id.btBack, 12);
        sViewsWithIds.put(R.id.llRightTopBar, 13);
        sViewsWithIds.put(R.id.btVideoCall, 14);
        sViewsWithIds.put(R.id.btCall, 15);
        sViewsWithIds.put(R.id.btInfo, 16);
        sViewsWithIds.put(R.id.chatLayout, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.llBottomMessage, 19);
        sViewsWithIds.put(R.id.llBottomInputMessage, 20);
        sViewsWithIds.put(R.id.btEmoji, 21);
        sViewsWithIds.put(R.id.edTextMessage, 22);
        sViewsWithIds.put(R.id.llMedia, 23);
        sViewsWithIds.put(R.id.btPhoto, 24);
    }

    public ChatScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 25 slots: the eight tagged views plus seventeen id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ChatScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[12], (ImageButton) bindings[15], (ImageButton) bindings[5], (ImageButton) bindings[21], (ImageButton) bindings[16], (ImageButton) bindings[24], (ImageButton) bindings[6], (ImageButton) bindings[14], (EditText) bindings[22], (RoundedImageView) bindings[3], (ImageView) bindings[8], (LinearLayout) bindings[11], (ConstraintLayout) bindings[0], (RecyclerView) bindings[18], (TextView) bindings[1], (TextView) bindings[2]);
        // Views without fields are only cast to check their types
        final RelativeLayout chatLayout = (RelativeLayout) bindings[17];
        final ConstraintLayout llBottomInputMessage = (ConstraintLayout) bindings[20];
        final ConstraintLayout llBottomMessage = (ConstraintLayout) bindings[19];
        final LinearLayout llMedia = (LinearLayout) bindings[23];
        final LinearLayout llRightTopBar = (LinearLayout) bindings[13];
        final LinearLayout llTopMessage = (LinearLayout) bindings[10];
        final AppBarLayout topAppBar = (AppBarLayout) bindings[9];
        this.mDirtyFlags = -1L;
        this.btPickTime.setTag(null);
        this.btMic.setTag(null);
        this.imAvatar.setTag(null);
        this.layoutRoot.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[7];
        this.loadingLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvSubtitle.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x80 requests a full rebind. Every mask in executeBindings contains it, so the first
            // bind fills every view.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags2 = 0L;
        synchronized(this) {
            // Copy and clear under the lock, so a change flagged while binding is kept for the
            // next pass.
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ConversationViewModel viewModel = this.viewModel;
        ChatModel msg = null;
        int progressVisibility;
        Drawable drawable;
        int loadingVisibility;
        int inputActionVisibility;
        String subtitle;
        // 0xff covers every bit that a setter, callback or invalidateAll can set. When none is
        // set, all values keep their defaults and no view is touched.
        if ((0xffL & mDirtyFlags2) != 0x0L) {
            final long loadingFlags = mDirtyFlags2 & 0xc1L;
            if (loadingFlags != 0x0L) {
                LiveData<Boolean> isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.getLoading();
                } else {
                    isLoading = null;
                }
                // Registering under slot 0 replaces whatever slot 0 observed before, including
                // dropping it when isLoading is null. A later change to this LiveData calls
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, isLoading);
                final boolean value = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingFlags != 0x0L) {
                    mDirtyFlags2 |= (value ? 8192L : 4096L);
                }
                // Progress bar: loading true gives 0 (VISIBLE), while false or null gives 8
                // (GONE).
                if (!value) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            final long micFlags = mDirtyFlags2 & 0xc2L;
            if (micFlags != 0x0L) {
                LiveData<Boolean> voiceMode;
                if (viewModel != null) {
                    voiceMode = viewModel.getCanSendLiveData();
                } else {
                    voiceMode = null;
                }
                updateLiveDataRegistration(1, voiceMode);
                // Voice mode is the opposite of "a draft can be sent".
                final boolean value = !ViewDataBinding.safeUnbox(voiceMode != null ? voiceMode.getValue() : null);
                if (micFlags != 0x0L) {
                    mDirtyFlags2 |= (value ? 2048L : 1024L);
                }
                Context context;
                int drawableRes;
                // Example: canSend false or null makes value true, so the mic button shows the
                // voice icon; canSend true shows the send icon.
                if (value) {
                    context = this.btMic.getContext();
                    drawableRes = R.drawable.ic_message_voice;
                } else {
                    context = this.btMic.getContext();
                    drawableRes = R.drawable.ic_message_send;
                }
                drawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                drawable = null;
            }
            if ((mDirtyFlags2 & 0xc4L) != 0x0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getTitleState();
                } else {
                    subtitleData = null;
                }
                // The subtitle LiveData has no type parameter, so its value is cast to String; a
                // value of another type would throw ClassCastException here.
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            final long inputActionFlags = mDirtyFlags2 & 0xc8L;
            if (inputActionFlags != 0x0L) {
                LiveData<Boolean> voiceMode;
                if (viewModel != null) {
                    voiceMode = viewModel.getCanSendLiveData();
                } else {
                    voiceMode = null;
                }
                // The LiveData from getCanSendLiveData is registered again under slot 3. When it
                // changes, the mic icon and btPickTime are refreshed through separate bits, 0x2
                // and 0x8.
                updateLiveDataRegistration(3, voiceMode);
                // Voice mode is the opposite of "a draft can be sent".
                final boolean value = !ViewDataBinding.safeUnbox(voiceMode != null ? voiceMode.getValue() : null);
                if (inputActionFlags != 0x0L) {
                    mDirtyFlags2 |= (value ? 512L : 256L);
                }
                // btPickTime is visible (0) only while a draft cannot be sent; once canSend is
                // true, it becomes 8 (GONE).
                if (!value) {
                    inputActionVisibility = 8;
                } else {
                    inputActionVisibility = 0;
                }
            } else {
                inputActionVisibility = 0;
            }
            final long loadingLayoutFlags = mDirtyFlags2 & 0xd0L;
            if (loadingLayoutFlags != 0x0L) {
                LiveData<Boolean> showLoadingLayout;
                if (viewModel != null) {
                    showLoadingLayout = viewModel.isLoadingLiveData();
                } else {
                    showLoadingLayout = null;
                }
                // Slot 4 watches isLoadingLiveData, which drives the loading layout. This is
                // separate from getLoading in slot 0, which drives the progress bar.
                updateLiveDataRegistration(4, showLoadingLayout);
                final boolean value = ViewDataBinding.safeUnbox(showLoadingLayout != null ? showLoadingLayout.getValue() : null);
                if (loadingLayoutFlags != 0x0L) {
                    mDirtyFlags2 |= (value ? 32768L : 16384L);
                }
                if (!value) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((mDirtyFlags2 & 0xe0L) != 0x0L) {
                LiveData<ChatModel> chat;
                if (viewModel != null) {
                    chat = viewModel.getChatModelLiveData();
                } else {
                    chat = null;
                }
                // msg stays null when the view model or its LiveData is null, and the avatar and
                // name adapters then receive that null.
                updateLiveDataRegistration(5, chat);
                if (chat != null) {
                    msg = chat.getValue();
                }
            }
        } else {
            drawable = null;
            msg = null;
            subtitle = null;
            loadingVisibility = 0;
            progressVisibility = 0;
            inputActionVisibility = 0;
        }

        // Each view is updated only when its mask matched, so a single LiveData change leaves the
        // other views untouched. Example: flags 0x4 pass only the 0xc4 check, so only the subtitle
        // text is set.
        if ((mDirtyFlags2 & 0xc8L) != 0x0L) {
            this.btPickTime.setVisibility(inputActionVisibility);
        }
        if ((mDirtyFlags2 & 0xc2L) != 0x0L) {
            this.btMic.setImageDrawable(drawable);
        }
        if ((0xe0L & mDirtyFlags2) != 0x0L) {
            BindingAdapters.loadAvatar(this.imAvatar, msg);
            BindingAdapters.setChatName(this.tvName, msg);
        }
        if ((0xc1L & mDirtyFlags2) != 0x0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((0xd0L & mDirtyFlags2) != 0x0L) {
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        if ((mDirtyFlags2 & 0xc4L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Maps each LiveData slot to its dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to
     * 0x10 and 5 to 0x20. Returning true tells the framework to schedule a rebind; any other slot
     * returns false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                final LiveData liveData = (LiveData) object;
                boolean changed = false;
                // fieldId 0 means the whole value changed, which is what a LiveData observer
                // reports; other ids are ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final LiveData liveData = (LiveData) object;
                return onVoiceModeChanged(fieldId);
            }
            case 2: {
                final LiveData liveData = (LiveData) object;
                return onChatInfoChanged(fieldId);
            }
            case 3: {
                final LiveData liveData = (LiveData) object;
                return onLoadingChanged(fieldId);
            }
            case 4: {
                final LiveData liveData = (LiveData) object;
                return onSendVisibleChanged(fieldId);
            }
            case 5: {
                final LiveData liveData = (LiveData) object;
                return onMessageSelectionChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Sets 0x2, the bit behind the mic icon in executeBindings.
     */
    public final boolean onVoiceModeChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which refreshes only the subtitle text.
     */
    public final boolean onChatInfoChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which refreshes only btPickTime's visibility.
     */
    public final boolean onLoadingChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which refreshes only the loading layout's visibility.
     */
    public final boolean onSendVisibleChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, which reloads the avatar and name from the chat model.
     */
    public final boolean onMessageSelectionChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 is in every mask, so a new view model re-registers all six LiveData slots and refreshes
     * every view on the next rebind.
     */
    @Override
    public final void setViewModel(final ConversationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Assigning 0x80 replaces any finer bits already pending. 0x80 matches every mask, so those
     * views are still refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id, so the view model can only be set through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
