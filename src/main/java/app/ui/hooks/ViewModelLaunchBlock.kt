package app.ui.hooks

import androidx.lifecycle.viewModelScope
import com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel
import kotlinx.coroutines.launch
import app.result.Resource

/**
 * Stores the selected message and publishes it to the message state once saved.
 */
fun DateTimePickerViewModel.save() {
    viewModelScope.launch {
        // Requires fetchData to have set selection first; the non-null assertion throws otherwise.
        val message = selection!!.allTimeMessage[selection!!.curTimeMessageIndex]
        messageUseCase.insertMessage(message).collect {
            // Selection is read again after the insert completes.
            messageState.value =
                Resource.Success(selection!!.allTimeMessage[selection!!.curTimeMessageIndex])
        }
    }
}
