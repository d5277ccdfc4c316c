/*
 * Receives drag and swipe results from ItemTouchCallback as adapter positions.
 */
package app.ui.touch;

public interface TouchActionListener {
    void onDragFinished();

    void onSwiped(int pos);

    void onMoved(int from, int to);
}
