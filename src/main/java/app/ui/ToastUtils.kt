/*
 * Creates one Toast at construction and reuses it, replacing its text and resetting its duration
 * to short before each show.
 */
package app.ui

import android.content.Context
import android.widget.Toast

class ToastUtils(context: Context) {
    private val toast: Toast

    init {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
    }

    fun show(msg: String) {
        toast.apply {
            setText(msg)
            setDuration(Toast.LENGTH_SHORT)
            show()
        }
    }
}
