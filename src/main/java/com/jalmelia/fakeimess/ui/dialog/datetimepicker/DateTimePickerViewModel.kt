/*
 * Holds the state of a date-time picker dialog. state carries a Resource of DateTimePreviewModel,
 * and loading, empty, isReady and selectedValue are each derived from it through their own mapper
 * class. messageState tracks a Message separately, starting as LoadingResult, and selection holds
 * the current pick, null until one is set.
 */
package com.jalmelia.fakeimess.ui.dialog.datetimepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.preview.DateTimePreviewModel
import app.result.Resource
import app.state.StateViewModel
import com.jalmelia.fakeimess.app.PrankApp
import com.tormetix.model.local.Message
import messages.MessageUseCase

class DateTimePickerViewModel(app: PrankApp, val messageUseCase: MessageUseCase) : StateViewModel<DateTimePreviewModel>() {

    override val loading: LiveData<Boolean> = state.map(DateSelectedMapper())
    override val empty: LiveData<Boolean> = state.map(TimeSelectedMapper())

    init { state.value = Resource.LoadingResult() } // not loaded yet: StateViewModel's initial Loading would make fetchData skip forever

    val messageState = MutableLiveData<Resource<Message>>(Resource.LoadingResult())

    var selection: DateTimePreviewModel? = null

    val isReady = state.map(ReadyMapper())
    val selectedValue = state.map(SelectedValueMapper())
}
