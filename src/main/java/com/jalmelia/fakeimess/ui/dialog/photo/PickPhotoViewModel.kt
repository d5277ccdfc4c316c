/*
 * Drives the photo picker dialog: fetchImage loads photos from the ChatPreferenceUseCase
 * repository into a PickPhotoModel held in state, and LiveData mapped from that state give the
 * dialog its title, buttons and flags. The mode flags and maxSize live in fields that fetchImage
 * writes and reload reads back, so a reload repeats the last request. selectedPhotos is filled by
 * the first load and then reused by every later one. The alias properties near the end read and
 * write those same fields and LiveData under other names.
 */
package com.jalmelia.fakeimess.ui.dialog.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.applovin.exoplayer2.e.ResultStates
import com.faketextmessage.waprank.R
import com.jalmelia.fakeimess.app.PrankApp

import app.state.StateViewModel

import app.model.AlbumModel
import app.model.PickModelDataType
import app.model.PickPhotoModel

import app.result.Resource as DataResponse

import messages.ChatPreferenceUseCase

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pickphoto.fetchAlbumCoroutine
import pickphoto.selectPhotoCoroutine

import java.util.ArrayList

class PickPhotoViewModel(val app: PrankApp, val photoUseCase: ChatPreferenceUseCase) : StateViewModel<PickPhotoModel>() {
    /**
     * Overwritten by every fetchImage call, even one the Loading guard drops.
     */
    var isMultiSelect = false
    var isVideoAllowed = false
    var isCameraMode = false
    /**
     * Long.MAX_VALUE is the default; once photos are loaded, fetchImage passes any other value to
     * getAlbumPhotos.
     */
    var maxSize: Long = Long.MAX_VALUE
    var albumTitle = app.getString(R.string.all_photos)
    /**
     * Nothing here clears this list, so once it is filled, later fetchImage calls skip getPhotos;
     * the same list object goes into the posted model and is exposed as items.
     */
    val selectedPhotos = ArrayList<AlbumModel>()
    /**
     * Set true by reload; nothing in this class sets it back to false.
     */
    val isExpanded = MutableLiveData(false)
    // Nothing loads yet: the base's initial Loading would make the first fetchImage return at once.
    init { state.value = DataResponse.Idle() }

    val hasSelection: LiveData<Boolean> = state.map { it is DataResponse.Success && it.data.hasSelection }
    val showSelectAll: LiveData<Boolean> = state.map { it is DataResponse.Success && it.data.showSelectAll }

    override val loading: LiveData<Boolean> = state.map { it is DataResponse.Loading }
    override val empty: LiveData<Boolean> = state.map {
        // Runs handleData(app, true) on every state change and reports empty when the resulting
        // models list has no items.
        it is DataResponse.Success && it.data.handleData(app, true).models.isEmpty()
    }

    val showDoneButton: LiveData<Boolean> = state.map { it is DataResponse.Success && it.data.visibleButtonDone }
    /**
     * Before any success, the title falls back to albumTitle, which is read once from resources at
     * construction.
     */
    val title: LiveData<String> = state.map { if (it is DataResponse.Success) it.data.titleText else albumTitle }
    val subtitle: LiveData<String> = state.map { if (it is DataResponse.Success) it.data.subTitleText else "" }
    val showRetry: LiveData<Boolean> = state.map { it is DataResponse.Success && it.data.visibleRetry }

    /**
     * Example: the first call with maxSize Long.MAX_VALUE moves state from Idle to Loading, finds
     * selectedPhotos empty and collects getPhotos; a second call, made after that load, finds the
     * list filled and reposts it without querying.
     */
    fun fetchImage(isCameraMode: Boolean, isMultiSelect: Boolean, maxSize: Long, isVideoAllowed: Boolean) {
        this.isMultiSelect = isMultiSelect
        this.isVideoAllowed = isVideoAllowed
        this.isCameraMode = isCameraMode
        // Overlapping calls stop here, after the flags above were stored but before maxSize, so a
        // dropped call keeps the previous maxSize.
        if (state.value is DataResponse.Loading) return
        state.value = DataResponse.Loading()
        this.maxSize = maxSize
        viewModelScope.launch {
            if (selectedPhotos.isEmpty()) {
                // Each successful emission appends its photos to selectedPhotos and posts a model
                // over the whole list; any other result hands state to ResultStates.postFailed.
                photoUseCase.repository.getPhotos(isCameraMode).collect {
                    if (it is DataResponse.Success) {
                        selectedPhotos.addAll(it.data)
                        state.value = DataResponse.DataSuccess(PickPhotoModel(PickModelDataType.LoadDetailAlbum, app.getString(R.string.all_photos), selectedPhotos, isMultiSelect, isVideoAllowed, false))
                    } else ResultStates.postFailed(null, state)
                }
            } else {
                if (maxSize != Long.MAX_VALUE) {
                    photoUseCase.repository.getAlbumPhotos(maxSize, selectedPhotos).collect {
                        if (it is DataResponse.Success) {
                            val data = it.data
                            // The title comes from the first returned item and falls back to the
                            // unknown string when that title is null.
                            state.value = DataResponse.DataSuccess(PickPhotoModel(PickModelDataType.LoadDetailAlbum, data[0].title ?: app.getString(R.string.unknown), data, isMultiSelect, isVideoAllowed, false))
                        } else ResultStates.postFailed(null, state)
                    }
                } else state.value = DataResponse.DataSuccess(PickPhotoModel(PickModelDataType.LoadDetailAlbum, app.getString(R.string.all_photos), selectedPhotos, isMultiSelect, isVideoAllowed, false))
            }
        }
    }

    /**
     * On a LoadDetailAlbum success this only expands the album list; on any other success it
     * refetches with the stored settings; on any state that is not a success it also only expands.
     */
    fun reload() {
        if (state.value is DataResponse.Success) {
            val responseData = (state.value as DataResponse.Success<PickPhotoModel>).data
            if (responseData.type == PickModelDataType.LoadDetailAlbum) isExpanded.value = true
            else fetchImage(isCameraMode, isMultiSelect, maxSize, isVideoAllowed)
        } else isExpanded.value = true
    }

    // The names the picker dialog and its binding use.
    val albumResult get() = state
    var isVideoMode: Boolean
        get() = isCameraMode
        set(value) { isCameraMode = value }
    var isDataMode: Boolean
        get() = isMultiSelect
        set(value) { isMultiSelect = value }
    var albumId: Long
        get() = maxSize
        set(value) { maxSize = value }
    var isForMessage: Boolean
        get() = isVideoAllowed
        set(value) { isVideoAllowed = value }
    @JvmField
    val items: ArrayList<AlbumModel> = selectedPhotos

    /** Turns true once the selection is confirmed; the dialog then closes. */
    val loadingState = MutableLiveData(false)
    /**
     * These getters return the LiveData objects above, not copies, so observers under either name
     * see the same values.
     */
    val isLoading: LiveData<Boolean> get() = loading
    val isProcessing: LiveData<Boolean> get() = loadingState
    val isAlbumExpanded: LiveData<Boolean> get() = isExpanded
    val selectedAlbumName: LiveData<String> get() = title
    val isSubtitleEnabled: LiveData<Boolean> get() = hasSelection
    val isSubtitleVisible: LiveData<Boolean> get() = showSelectAll
    val isActionVisible: LiveData<Boolean> get() = showDoneButton
    /** The left button: back from the album list, otherwise cancel. */
    val titleText: LiveData<String> = state.map {
        if (it is DataResponse.Success && it.data.type == PickModelDataType.LoadAlbum) app.getString(R.string.action_back)
        else app.getString(R.string.action_cancel)
    }

    /** Selects or unselects one photo (selection order kept in AlbumModel.count). */
    suspend fun selectPhoto(photo: AlbumModel) = selectPhotoCoroutine(photo)

    /** Shows the album list (posts a LoadAlbum model). */
    suspend fun loadAlbumDetail(album: PickPhotoModel) = fetchAlbumCoroutine(album)

    /**
     * Changes only loadingState; it neither updates state nor touches selectedPhotos.
     */
    fun confirmSelection() {
        loadingState.value = true
    }
}
