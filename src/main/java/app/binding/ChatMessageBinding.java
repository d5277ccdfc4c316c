/*
 * Maps an 18-slot chat-message layout and passes seven of its views to the superclass, but binds
 * no variables. executeBindings only clears the dirty flags, onFieldChange ignores every change
 * and setVariable rejects every id. The constructor maps the views, clears their binding tags,
 * registers the binding on the root and queues one initial pass.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.faketextmessage.waprank.R;

public final class ChatMessageBinding extends ChatBubbleBinding2 {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1, the root LinearLayout and the right bubble, are not in this map because
    // mapBindings finds them through their binding tags in the layout.
    sViewsWithIds.put(R.id.myLayoutMemberSeen, 2);
    sViewsWithIds.put(R.id.llRootMessage, 3);
    sViewsWithIds.put(R.id.leftLlMessage, 4);
    sViewsWithIds.put(R.id.leftMessage, 5);
    sViewsWithIds.put(R.id.leftBubbleChatView, 6);
    sViewsWithIds.put(R.id.tvMemberName, 7);
    sViewsWithIds.put(R.id.leftMediaImage, 8);
    sViewsWithIds.put(R.id.leftBubbleTime, 9);
    sViewsWithIds.put(R.id.tvTimeReceive, 10);
    sViewsWithIds.put(R.id.leftViewEmotionRuler, 11);
    sViewsWithIds.put(R.id.leftMessageEmotionLayout, 12);
    sViewsWithIds.put(R.id.rightLlMessage, 13);
    sViewsWithIds.put(R.id.rightMessage, 14);
    sViewsWithIds.put(R.id.rightMediaImage, 15);
    sViewsWithIds.put(R.id.rightViewEmotionRuler, 16);
    sViewsWithIds.put(R.id.rightMessageEmotionLayout, 17);
  }

  public long mDirtyFlags = -1;

  public ChatMessageBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private ChatMessageBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The superclass takes these arguments by position, so each cast index must match the type and
    // order its constructor expects.
    super(bindingComponent, root
        , (com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[2]
        , (com.jalmelia.fakeimess.ui.widget.chat.BubbleChatView) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.view.View) bindings[16]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Clearing the tags once mapping is done frees the views' tags for other use.
    this.rightBubble.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 2L is the only bit this class uses; it keeps hasPendingBindings true until the first
        // executeBindings.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
    return false;
  }

  @Override
  public final void refreshState() {
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
