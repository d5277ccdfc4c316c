package editmessage

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.result.Resource
import kotlin.jvm.internal.Ref

/**
 * Time picked for the edited message: stores the time of day (ms) in the shared holder and on the
 * message, then republishes the dialog's state.
 */
class TimePickedListener(private val timeRef: Ref.LongRef, private val dialog: EditMessageDialog) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        timeRef.element = ((hourOfDay * 3600) + (minute * 60)) * 1000L
        val uiState = dialog.viewModel.uiState ?: return
        uiState.message.time = timeRef.element
        dialog.viewModel.state.value = Resource.Success(uiState)
    }
}
