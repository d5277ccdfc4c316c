/*
 * Binds a chat view model to a form of option cards, toggle buttons and text views used to create
 * or edit a chat. executeBindings reads isVisibleLive and chatLive (registered under local field
 * ids 0 and 1) plus the plain isSendEnabled flag. From these it sets enabled state, visibility,
 * checked state, a theme colour filter, a time text and a title. Four ClickListener objects route
 * clicks to onClick by source id, which either flips a flag on the view model's chat model and
 * republishes it through getState, or calls refresh. Setters and field changes only set dirty bits
 * and request a rebind.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmelia.fakeimess.ui.widget.StackMemberView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixbevia.nextlibabc.ads.nativead.NextGenNativeAdLayout;
import com.tormetix.model.local.ChatModel;

import java.util.List;

import callback.ClickListener;
import app.result.Resource;
import app.dialog.ChatViewModelBase;

public final class CreateChatBinding extends ScreenContactBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Taken from slot 12 and kept in step with the chat model's verified flag.
     */
    public final ToggleButton toggleVerified;
    /**
     * Taken from slot 18. This field hides the inherited cardFourth: this.cardFourth follows
     * whether the chat is a group, while super.cardFourth follows isSendEnabled.
     */
    public final CardView cardFourth;
    /**
     * Slot 19; hidden when the chat's member list is empty.
     */
    public final View membersDivider;
    /**
     * Slot 4; shown only for chats that are not groups.
     */
    public final CardView cardFriend;
    /**
     * The constructor creates these callbacks with source ids 3 (mCallback19), 2 (mCallback15), 1
     * (mCallback17) and 4 (mCallback16). onClick tells them apart only by that id.
     */
    public final ClickListener mCallback19;
    public final ClickListener mCallback15;
    public final ClickListener mCallback17;
    public final ClickListener mCallback16;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.faketextmessage.waprank.R.id.llSmallFeature, 20);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.btCancel, 21);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.nativeLayout, 22);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.imBigGroupAvatar, 23);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.btEditAvatar, 24);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.btRemove, 25);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.myTextInputLayout, 26);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.edName, 27);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.edPhone, 28);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.llTheme, 29);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.llMember, 30);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.stackMemberView, 31);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.imAddMember, 32);
        sViewsWithIds.put(com.faketextmessage.waprank.R.id.recyclerView, 33);
    }

    public CreateChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 34 slots cover indices 0 to 33, the highest being the RecyclerView in the static map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, null, sViewsWithIds));
    }

    @Override
    public final void onClick(int sourceId) {
        ChatViewModelBase viewModel = this.mViewModel;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        if (viewModel != null ? true : false) {
                            ChatModel chatModel = viewModel.getChatModel();
                            ChatModel currentModel = viewModel.getChatModel();
                            // XOR with true negates the current value, so a true hideInfo becomes
                            // false and a false one becomes true.
                            chatModel.setHideInfo(true ^ currentModel.getHideInfo());
                            // Wrapping the same model in a new Resource.Success and setting it
                            // lets observers of getState react to the change. LiveData.setValue
                            // must run on the main thread.
                            viewModel.getState().setValue(new Resource.Success<>(viewModel.getChatModel()));
                        }
                    }
                } else {
                    if (viewModel != null ? true : false) {
                        ChatModel chatModel = viewModel.getChatModel();
                        ChatModel currentModel = viewModel.getChatModel();
                        chatModel.setVerified(true ^ currentModel.getVerified());
                        viewModel.getState().setValue(new Resource.Success<>(viewModel.getChatModel()));
                    }
                }
            } else {
                if (viewModel != null ? true : false) {
                    ChatModel chatModel = viewModel.getChatModel();
                    ChatModel currentModel = viewModel.getChatModel();
                    chatModel.setOnline(true ^ currentModel.getOnline());
                    viewModel.getState().setValue(new Resource.Success<>(viewModel.getChatModel()));
                }
            }
        } else {
            if (viewModel != null ? true : false) {
                viewModel.refresh();
            }
        }
    }

    // Dirty bits: 1 = isVisibleLive, 2 = chatLive, 4 = view model, 8 = initial binding; higher bits track branches.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatViewModelBase viewModel = this.mViewModel;
        boolean subtitleEnabled;
        long sendFlag;
        ChatModel chatModel;
        boolean verified;
        boolean hideInfo;
        boolean online;
        boolean group;
        int contentVisibility;
        int dividerVisibility;
        int sendEnabledVisibility;
        int sendDisabledVisibility;
        int friendVisibility;
        int groupVisibility;
        boolean sendEnabled;
        long time;
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<Boolean> visibleLive = viewModel != null ? viewModel.isVisibleLive() : null;
                updateLiveDataRegistration(0, visibleLive);
                // safeUnbox turns a null Boolean into false, so the subtitle stays disabled until
                // the LiveData holds true.
                subtitleEnabled = ViewDataBinding.safeUnbox(visibleLive != null ? visibleLive.getValue() : null);
            } else {
                subtitleEnabled = false;
            }
            long viewModelFlags = dirtyFlags & 0xcL;
            if (viewModelFlags != 0L) {
                // isSendEnabled is not LiveData, so here it is re-read only when the view model
                // changes or on the initial binding (mask 0xc, bits 4 and 8).
                sendEnabled = viewModel != null ? viewModel.isSendEnabled() : false;
                if (viewModelFlags != 0L) {
                    if (!sendEnabled) {
                        sendFlag = 65536L;
                        // The high bits OR-ed into dirtyFlags here and further down record which
                        // branch was taken. Of them, only 0x40 (not a group) is tested again
                        // later.
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                        sendFlag = 65536L;
                    }
                } else {
                    sendFlag = 65536L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. With sending enabled, cardThird is hidden
                // and the inherited cardFourth is shown; when it is disabled, the reverse applies.
                sendEnabledVisibility = sendEnabled ? 0 : 8;
                sendDisabledVisibility = sendEnabled ? 8 : 0;
            } else {
                sendFlag = 65536L;
                sendEnabledVisibility = 0;
                sendEnabled = false;
                sendDisabledVisibility = 0;
            }
            long chatFlags = dirtyFlags & 0xeL;
            if (chatFlags != 0L) {
                LiveData<ChatModel> chatLive = viewModel != null ? viewModel.getChatLive() : null;
                updateLiveDataRegistration(1, chatLive);
                // A chat LiveData that is missing or still empty gives a null model, and every
                // field below then falls back to false, 0 or null.
                chatModel = chatLive != null ? chatLive.getValue() : null;
                List members;
                if (chatModel != null) {
                    verified = chatModel.getVerified();
                    members = chatModel.getMembers();
                    hideInfo = chatModel.getHideInfo();
                    online = chatModel.getOnline();
                    time = chatModel.getTime();
                    group = chatModel.isGroup();
                } else {
                    time = 0L;
                    verified = false;
                    hideInfo = false;
                    online = false;
                    group = false;
                    members = null;
                }
                if (chatFlags != 0L) {
                    dirtyFlags |= hideInfo ? 32L : 16L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    long groupFlags;
                    long groupExtraFlag;
                    // A group chat sets 0x80 and any other chat sets 0x40; 0x40 makes the block
                    // further down re-read isSendEnabled.
                    if (group) {
                        groupFlags = dirtyFlags | 0x80L;
                        groupExtraFlag = 8192L;
                    } else {
                        groupFlags = dirtyFlags | 0x40L;
                        groupExtraFlag = 4096L;
                    }
                    dirtyFlags = groupFlags | groupExtraFlag;
                }
                // A null member list counts as not empty, so the divider stays visible until a
                // list arrives and turns out to be empty.
                boolean membersEmpty = members != null ? members.isEmpty() : false;
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= membersEmpty ? 2048L : 1024L;
                }
                // Hiding the chat info collapses layoutContent entirely.
                contentVisibility = hideInfo ? 8 : 0;
                boolean notGroup = !group;
                // A group shows this.cardFourth and hides cardFriend; a one-to-one chat does the
                // opposite.
                groupVisibility = group ? 0 : 8;
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= notGroup ? 524288L : 262144L;
                }
                dividerVisibility = membersEmpty ? 8 : 0;
                friendVisibility = notGroup ? 0 : 8;
            } else {
                verified = false;
                chatModel = null;
                hideInfo = false;
                online = false;
                friendVisibility = 0;
                groupVisibility = 0;
                group = false;
                dividerVisibility = 0;
                contentVisibility = 0;
                time = 0L;
            }
        } else {
            // With none of bits 1 to 8 set, no view is written below, because every write is
            // guarded by one of those bits or by high bits that are set only in the branch above.
            sendFlag = 65536L;
            time = 0L;
            subtitleEnabled = false;
            verified = false;
            chatModel = null;
            hideInfo = false;
            online = false;
            friendVisibility = 0;
            groupVisibility = 0;
            group = false;
            dividerVisibility = 0;
            contentVisibility = 0;
            sendEnabled = false;
            sendEnabledVisibility = 0;
            sendDisabledVisibility = 0;
        }
        // Not a group: the option cards also depend on isSendEnabled().
        if ((dirtyFlags & 0x40L) != 0L) {
            if (viewModel != null) {
                // This matters when only chatLive changed. Mask 0xc was then clear and sendEnabled
                // still holds the default false, so this re-read supplies the real value for the
                // option cards.
                sendEnabled = viewModel.isSendEnabled();
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                long sendFlags;
                if (sendEnabled) {
                    sendFlags = dirtyFlags | 0x8000L;
                    // sendFlag moves to 131072 only when sending is enabled. Both values are only
                    // branch markers OR-ed into dirtyFlags.
                    sendFlag = 131072L;
                } else {
                    sendFlags = dirtyFlags | 0x4000L;
                }
                dirtyFlags = sendFlags | sendFlag;
            }
        }
        long bindFlags = dirtyFlags & 0xeL;
        int cardsVisibility;
        if (bindFlags != 0L) {
            if (group) {
                // A group forces sendEnabled to true, so the first two cards are hidden for every
                // group chat whatever isSendEnabled returns.
                sendEnabled = true;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= sendEnabled ? 512L : 256L;
            }
            // Worked cases: a group, or a one-to-one chat with sending enabled, gives 8 (GONE); a
            // one-to-one chat with sending disabled gives 0 (VISIBLE).
            cardsVisibility = sendEnabled ? 8 : 0;
        } else {
            cardsVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.tvSubtitle.setEnabled(subtitleEnabled);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Listeners are attached only on the initial binding (bit 8), which the constructor
            // and invalidateAll set, so later data changes do not re-attach them.
            this.tvSubtitle.setOnClickListener(this.mCallback17);
            this.layoutEmpty.setOnClickListener(this.mCallback19);
            this.layoutSecond.setOnClickListener(this.mCallback15);
            this.layoutFourth.setOnClickListener(this.mCallback16);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.cardFirst.setVisibility(cardsVisibility);
            this.cardSecond.setVisibility(cardsVisibility);
            ImageView iconView = this.imageView;
            if (chatModel != null) {
                // Taking the theme index modulo 8 picks one of the first eight colours of
                // list_solid_color; for example, index 10 selects entry 2. A null model clears the
                // tint instead.
                iconView.setColorFilter(iconView.getResources().getIntArray(com.faketextmessage.waprank.R.array.list_solid_color)[chatModel.getThemeIndex() % 8]);
            } else {
                iconView.clearColorFilter();
            }
            this.layoutContent.setVisibility(contentVisibility);
            CompoundButton verifiedButton = this.toggleVerified;
            // The state is compared first, so the toggle is only touched when its state really
            // changes.
            if (verifiedButton.isChecked() != verified) {
                verifiedButton.setChecked(verified);
            }
            this.cardFourth.setVisibility(groupVisibility);
            this.membersDivider.setVisibility(dividerVisibility);
            this.cardFriend.setVisibility(friendVisibility);
            CompoundButton onlineButton = this.toggleFirst;
            if (onlineButton.isChecked() != online) {
                onlineButton.setChecked(online);
            }
            CompoundButton hideInfoButton = this.toggleSecond;
            if (hideInfoButton.isChecked() != hideInfo) {
                hideInfoButton.setChecked(hideInfo);
            }
            TextView timeView = this.tvPhone;
            // A time of 0 or below is formatted as time 0, so a missing chat still shows a
            // formatted value.
            timeView.setText(time > 0L ? app.message.MessageTextLayout.INSTANCE.formatHourMinute(time) : app.message.MessageTextLayout.INSTANCE.formatHourMinute(0L));
            TextView titleView = this.tvTitle;
            String title;
            if (chatModel != null) {
                Long id = chatModel.getId();
                // A non-null id other than -1 means an existing chat: the title is create_member
                // when groupId is not -1, otherwise update_chat. A null or -1 id picks
                // create_group or create_friend by isGroup. For example, id 5 with groupId -1
                // gives update_chat, and a null model gives create_member.
                title = (id == null || id.longValue() != -1L) && id != null
                        ? chatModel.getGroupId() != -1L
                        ? titleView.getContext().getString(com.faketextmessage.waprank.R.string.create_member)
                        : titleView.getContext().getString(com.faketextmessage.waprank.R.string.update_chat)
                        : chatModel.isGroup() ? titleView.getContext().getString(com.faketextmessage.waprank.R.string.create_group)
                        : titleView.getContext().getString(com.faketextmessage.waprank.R.string.create_friend);
            } else {
                title = titleView.getContext().getString(com.faketextmessage.waprank.R.string.create_member);
            }
            titleView.setText(title);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.cardThird.setVisibility(sendDisabledVisibility);
            // This is the inherited card, distinct from this class's cardFourth, and it tracks
            // only isSendEnabled.
            super.cardFourth.setVisibility(sendEnabledVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is isVisibleLive and case 1 is chatLive. Only a whole-value change (field id 0)
        // sets bit 1 or 2, and returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeChatLive(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(ChatViewModelBase chatViewModelBase) {
        this.mViewModel = chatViewModelBase;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 13 matches the id that setVariable maps to the view model.
        notifyPropertyChanged(13);
        requestRebind();
    }

    public final boolean onChangeChatLive(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private CreateChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Most slots go to the superclass fields; slots 4, 12, 18 and 19 are kept in this class's
        // own fields below.
        super(bindingComponent, view, (TextView) bindings[21], (TextView) bindings[2], (ImageButton) bindings[24], (TextView) bindings[25], (CardView) bindings[13], (CardView) bindings[10], (CardView) bindings[7], (CardView) bindings[5], (TextInputEditText) bindings[27], (AppCompatEditText) bindings[28], (ImageView) bindings[32], (RoundedImageView) bindings[23], (ImageView) bindings[6], (ConstraintLayout) bindings[11], (LinearLayout) bindings[16], (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[14], (View) bindings[20], (ConstraintLayout) bindings[29], (TextInputLayout) bindings[26], (NextGenNativeAdLayout) bindings[22], (RecyclerView) bindings[33], (StackMemberView) bindings[31], (ToggleButton) bindings[9], (ToggleButton) bindings[15], (TextView) bindings[17], (TextView) bindings[1]);
        // All bits are set while the fields are wired, then the mask is narrowed to the
        // initial-binding bit 8 before the first rebind.
        this.mDirtyFlags = -1L;
        this.tvSubtitle.setTag(null);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        super.cardFourth.setTag(null);
        this.imageView.setTag(null);
        this.layoutEmpty.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.toggleVerified = (ToggleButton) bindings[12];
        this.toggleVerified.setTag(null);
        this.cardFourth = (CardView) bindings[18];
        this.cardFourth.setTag(null);
        this.membersDivider = (View) bindings[19];
        this.membersDivider.setTag(null);
        this.cardFriend = (CardView) bindings[4];
        this.cardFriend.setTag(null);
        this.toggleFirst.setTag(null);
        this.toggleSecond.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTitle.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        view.setTag(com.faketextmessage.waprank.R.id.dataBinding, this);
        // Each listener forwards to onClick with its source id, and that id alone decides the
        // action.
        this.mCallback19 = new ClickListener(this, 3);
        this.mCallback15 = new ClickListener(this, 2);
        this.mCallback17 = new ClickListener(this, 1);
        this.mCallback16 = new ClickListener(this, 4);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls in every low mask (0xc, 0xd and 0xe), so all values are re-read and the
            // listeners are re-attached.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false.
        if (13 == variableId) {
            setViewModel((ChatViewModelBase) variable);
            return true;
        }
        return false;
    }
}
