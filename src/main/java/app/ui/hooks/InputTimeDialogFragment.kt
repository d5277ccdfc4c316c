package app.ui.hooks

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.result.Resource
import java.util.Calendar

/**
 * The time part of the date/time picker: opens at the picker's calendar time and writes the
 * chosen hour and minute into it and into the selected preview message.
 */
class InputTimeDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must be shown as a child of DateTimePickerFragment, or this cast throws.
        val picker = parentFragment as DateTimePickerFragment
        val calendar = picker.calendar
        return TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                // Only hour and minute change; the date and the seconds keep their values.
                calendar.set(Calendar.MINUTE, minute)
                val model = picker.viewModel
                // With no selection only the calendar and the date/time views change.
                model.selection?.let { selection ->
                    selection.allTimeMessage[selection.curTimeMessageIndex].time = calendar.timeInMillis
                    model.state.value = Resource.Success(selection)
                }
                picker.updateDateTimeViews()
            },
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
        )
    }
}
