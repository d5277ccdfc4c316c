/*
 * Callback for either a chosen item's index or a dismissal.
 */
package app.callback2;

public interface SelectionCallback {
    void onSelected(int index);
    void onDismiss();
}
