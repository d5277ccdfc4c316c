/*
 * Handles a tap on one row of a member-picking list. It updates the row's selected flag in the
 * adapter's items and redraws the rows that changed. It then passes the tap on to the adapter's
 * item listener, if one is set.
 */
package app.chatlist;

import android.view.View;

import app.recycler.adapter.BaseListAdapter;

import com.tormetix.model.local.ChatModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemClickListener implements View.OnClickListener {
    public final PickMemberAdapter adapter;
    /**
     * Fixed when the listener is created and used to index the adapter's items, so it must still
     * be a valid index when the tap arrives.
     */
    public final int position;

    public ChatItemClickListener(PickMemberAdapter pickmemberadapter, int i) {
        this.adapter = pickmemberadapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PickMemberAdapter pickMemberAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(pickMemberAdapter, "this$0");
        ArrayList list = pickMemberAdapter.items;
        if (pickMemberAdapter.selectable) {
            if (pickMemberAdapter.showHeader) {
                // Single selection: move the mark from the previous item to this one
                int i2 = pickMemberAdapter.selectedPosition;
                // A negative selectedPosition means nothing is selected yet. Example: with row 2
                // selected, a tap on row 5 clears row 2, marks row 5, redraws both and stores 5. A
                // second tap on row 5 changes nothing.
                if (i2 >= 0) {
                    if (i != i2) {
                        ((ChatModel) list.get(i2)).setSelected(false);
                        pickMemberAdapter.notifyItemChanged(pickMemberAdapter.selectedPosition);
                        ((ChatModel) list.get(i)).setSelected(true);
                        pickMemberAdapter.notifyItemChanged(i);
                        pickMemberAdapter.selectedPosition = i;
                    }
                } else {
                    ((ChatModel) list.get(i)).setSelected(true);
                    pickMemberAdapter.selectedPosition = i;
                    pickMemberAdapter.notifyItemChanged(i);
                }
            } else {
                // In multi-selection mode each tap flips the row's flag, so two taps put it back
                // as it was.
                ChatModel chatmodel = (ChatModel) list.get(i);
                chatmodel.setSelected(!chatmodel.getSelected());
                pickMemberAdapter.notifyItemChanged(i);
            }
        }
        // Runs even when the list is not selectable, and only after the selection state has been
        // updated.
        BaseListAdapter.ItemClickListener<ChatModel> itemclicklistener = pickMemberAdapter.itemClickListener;
        if (itemclicklistener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            itemclicklistener.onItemClick(i, view, (ChatModel) list.get(i));
        }
    }
}
