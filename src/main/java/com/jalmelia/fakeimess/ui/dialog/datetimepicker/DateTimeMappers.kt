package com.jalmelia.fakeimess.ui.dialog.datetimepicker

import app.preview.DateTimePreviewModel
import app.result.Resource
import chat.model.MessageType

/**
 * The picker's state mappers (R8 gave each its own class): loading, no data, a usable selected
 * time, and the selected message's time.
 */
class DateSelectedMapper : (Resource<DateTimePreviewModel>) -> Boolean {
    override fun invoke(state: Resource<DateTimePreviewModel>): Boolean = state is Resource.Loading
}

class TimeSelectedMapper : (Resource<DateTimePreviewModel>) -> Boolean {
    override fun invoke(state: Resource<DateTimePreviewModel>): Boolean = state is Resource.CallEnded
}

/**
 * False when the selected time lies before the time message above it.
 */
class ReadyMapper : (Resource<DateTimePreviewModel>) -> Boolean {
    override fun invoke(state: Resource<DateTimePreviewModel>): Boolean {
        if (state !is Resource.Success) return true
        val preview = state.body
        val index = preview.curTimeMessageIndex
        val selected = preview.allTimeMessage.getOrNull(index) ?: return true
        val previous = preview.allTimeMessage.getOrNull(index - 1)
        return selected.time >= 0L &&
            (previous == null || previous.messageType != MessageType.Header || previous.time <= selected.time)
    }
}

class SelectedValueMapper : (Resource<DateTimePreviewModel>) -> Long? {
    override fun invoke(state: Resource<DateTimePreviewModel>): Long? =
        if (state is Resource.Success) state.body.allTimeMessage.getOrNull(state.body.curTimeMessageIndex)?.time else null
}
