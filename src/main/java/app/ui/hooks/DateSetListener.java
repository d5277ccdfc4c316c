/*
 * Receives the date chosen in a DatePickerDialog and writes year, month and day into the
 * fragment's shared calendar, keeping its time of day. It then redraws the date-time views and
 * stores the resulting millis on the currently selected time message. Finally it pushes the whole
 * selection to the view model's state as a success.
 */
package app.ui.hooks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.MutableLiveData;

import com.jalmelia.fakeimess.ui.dialog.datetimepicker.DateTimePickerViewModel;

import app.result.Resource;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public DateSetListener(DateTimePickerFragment fragment){
        this.fragment = fragment ;
    }
    public final DateTimePickerFragment fragment;
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = fragment.calendar;
        // The month is zero-based in both DatePicker and Calendar, so it is passed on without
        // adjustment.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        fragment.updateDateTimeViews();
        DateTimePickerViewModel model = fragment.getViewModel();
        long timeInMillis = calendar.getTimeInMillis();
        // Store the picked date on the selected item and publish the updated preview
        model.getSelection().getAllTimeMessage().get(model.getSelection().getCurTimeMessageIndex()).setTime(timeInMillis);
        MutableLiveData previewState = model.getState();
        previewState.setValue(new Resource.Success<>(model.getSelection()));
    }
}
