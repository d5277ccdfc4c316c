/*
 * A click listener for one list row: it keeps the adapter, the row position and a type code, and
 * on a click it reads the adapter's item listener at that moment and passes it the position, the
 * clicked view and the item at that position.
 */
package app.adapter;

import android.view.View;

import app.recycler.adapter.BaseListAdapter;
import app.chat4.ChatListAdapter;

public final class ItemClickAdapter implements View.OnClickListener {
    public final int type;
    public final BaseListAdapter adapter;
    public final int position;

    public ItemClickAdapter(BaseListAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        BaseListAdapter adapter = this.adapter;
        // Type 0 uses the adapter as it is; any other type first casts it to ChatListAdapter,
        // which throws ClassCastException for any other adapter class. The position is the one
        // captured when this listener was built, not looked up again at click time.
        switch (type) {
            case 0:
                BaseListAdapter listItemAdapter = adapter;
                BaseListAdapter.ItemClickListener itemClickListener = listItemAdapter.itemClickListener;
                // With no listener set, the click is dropped.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, view, listItemAdapter.items.get(position));
                    return;
                }
                return;
            default:
                ChatListAdapter chatListAdapter = (ChatListAdapter) adapter;
                // value is not used
                int viewType = 1;
                BaseListAdapter.ItemClickListener itemClickListener2 = chatListAdapter.itemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(position, view, chatListAdapter.items.get(position));
                    return;
                }
                return;
        }
    }
}
