/*
 * Adapts ItemTouchHelper to a TouchActionListener, passing adapter positions for moves and swipes
 * and reporting the end of each drag.
 */
package app.ui.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Forwards drag and swipe events of a RecyclerView to a TouchActionListener.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {

    public final TouchActionListener listener;
    /**
     * Set when a drag starts and cleared on the return to idle, so onDragFinished fires once per
     * drag and never after a swipe alone.
     */
    public Boolean wasDragging = Boolean.FALSE;

    public ItemTouchCallback(TouchActionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag up/down, swipe left/right.
        return 199695;
    }

    public final void e() {
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        this.listener.onMoved(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was accepted; this class changes no data
        // itself, so the listener has to move the item in its adapter.
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
        // State 2 is a drag and 0 is idle. Swipe state 1 matches neither case and leaves the flag
        // as it is.
        switch (state) {
            case 0:
                if (this.wasDragging) {
                    this.listener.onDragFinished();
                }

                this.wasDragging = Boolean.FALSE;
                break;
            case 2:
                this.wasDragging = Boolean.TRUE;
        }

    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        this.listener.onSwiped(viewHolder.getAdapterPosition());
    }
}
