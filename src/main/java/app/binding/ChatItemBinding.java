/*
 * Binds one chat row of a member picker. A chat model sets the avatar, title, title colour and
 * checked icon; a pinned flag swaps which of two icons is shown; a highlighted flag hides a badge.
 * Each setter stores its input, sets one dirty bit (1 chat, 2 highlighted, 4 pinned) and requests
 * a rebind, while 8 means everything. executeBindings snapshots and clears the bits under the
 * lock, then updates only the views whose inputs changed, using masks that all include bit 8.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tormetix.model.local.ChatModel;

import app.imageloader.BindingAdapters;

public final class ChatItemBinding extends ChatItemBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TextView titleText;
    public final ImageView statusIcon;
    public final View badgeView;
    public long dirtyFlags = -1L;

    static {
        // Views without a binding tag are found by id through this map; here the content container
        // goes to slot 6 of the seven-slot array.
        viewIdMap.put(R.id.llContent, 6);
    }

    public ChatItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private ChatItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot order: 0 root layout, 1 check icon, 2 avatar, 3 title, 4 status icon, 5 badge, 6
        // content container.
        super(dataBindingComponent, view, (RoundedImageView) mapBindings[2], (ImageView) mapBindings[1], (ConstraintLayout) mapBindings[0]);
        LinearLayout linearLayout = (LinearLayout) mapBindings[6];
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText = (TextView) mapBindings[3];
        this.titleText.setTag(null);
        this.statusIcon = (ImageView) mapBindings[4];
        this.statusIcon.setTag(null);
        this.badgeView = (View) mapBindings[5];
        this.badgeView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.bind or getBinding can find it
        // later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is part of every mask tested in executeBindings, so the first pass sets all
            // views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int i;
        int i2;
        int i3;
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs afterwards sets a new bit and
            // requests another pass, so its change is not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatModel chatModel = this.chatModel;
        Boolean bool = this.isHighlighted;
        Boolean bool2 = this.isPinned;
        // Mask 10 is highlighted (2) or full rebind (8). A true flag gives GONE (8) for the badge,
        // while false or null gives VISIBLE (0).
        if ((10 & j) != 0) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(bool);
            if ((j & 10) != 0) {
                j |= safeUnbox ? 32 : 16;
            }
            i2 = safeUnbox ? 8 : 0;
        } else {
            i2 = 0;
        }
        // Mask 12 is pinned (4) or full rebind. Example: after setPinned(true), j = 4, so i3 = 8
        // hides the status icon and i = 0 shows the check icon; the chat block is skipped because
        // 4 & 9 is 0.
        if ((j & 12) != 0) {
            boolean safeUnbox2 = ViewDataBinding.safeUnbox(bool2);
            if ((j & 12) != 0) {
                j |= safeUnbox2 ? 128 : 64;
                j |= safeUnbox2 ? 512 : 256;
            }
            i3 = safeUnbox2 ? 8 : 0;
            i = safeUnbox2 ? 0 : 8;
        } else {
            i = 0;
            i3 = 0;
        }
        // Mask 9 is chat (1) or full rebind. A null chat is still passed to the adapters, and the
        // code falls back to the unchecked icon and the primary text colour.
        if ((j & 9) != 0) {
            BindingAdapters.loadAvatar(this.avatarView, chatModel);
            // Checked state icon, tinted with the accent colour or grey
            ImageView imageView = this.iconView;
            if (chatModel != null && chatModel.isChecked()) {
                imageView.setImageResource(R.drawable.ic_circle_checked);
                Context context = imageView.getContext();
                imageView.setColorFilter(app.ui.UiUtils.INSTANCE.getAccentColor(context));
            } else {
                imageView.setImageResource(R.drawable.ic_circle_uncheck_grey_24);
                Context context2 = imageView.getContext();
                imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(context2, R.color.md_grey_600));
            }
            BindingAdapters.setChatName(this.titleText, chatModel);
            TextView textView = this.titleText;
            if (chatModel != null) {
                // The colour index is reduced modulo 8 before indexing the colour array, so index
                // 11 picks entry 3.
                textView.setTextColor(textView.getResources().getIntArray(R.array.list_solid_color)[chatModel.getColorIndex() % 8]);
            } else {
                Context context3 = textView.getContext();
                textView.setTextColor(app.ui.UiUtils.INSTANCE.getPrimaryTextColor(context3));
            }
        }
        if ((12 & j) != 0) {
            this.iconView.setVisibility(i);
            this.statusIcon.setVisibility(i3);
        }
        if ((j & 10) != 0) {
            this.badgeView.setVisibility(i2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setChat(ChatModel chatModel) {
        this.chatModel = chatModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setHighlighted(Boolean bool) {
        this.isHighlighted = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setPinned(Boolean bool) {
        this.isPinned = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 8 already reaches every mask and no pending bit is
        // needed.
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes generic variable ids to the typed setters. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (2 == variableId) {
            setChat((ChatModel) variable);
            return true;
        }
        if (5 == variableId) {
            setHighlighted((Boolean) variable);
            return true;
        }
        if (6 == variableId) {
            setPinned((Boolean) variable);
            return true;
        }
        return false;
    }
}
