package photobase

import androidx.lifecycle.LiveData
import com.faketextmessage.waprank.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.state.StateViewModel
import com.jalmelia.fakeimess.app.PrankApp
import kotlinx.coroutines.launch
import messages.ChatPreferenceUseCase
import app.model.AlbumModel
import app.model.PhotoState
import app.result.Resource

/**
 * Exposes both a state-wrapped PhotoState for the screen and a separate album list resource that
 * only subclasses can fill.
 */
abstract class BasePhotoViewModel(
    protected val app: PrankApp,
    protected val photoUseCase: ChatPreferenceUseCase
) : StateViewModel<PhotoState>() {

    val photoState = PhotoState()
    init { state.value = Resource.Idle() } // not loaded yet: StateViewModel's initial Loading would make fetchData skip forever

    /** The same state, as Java callers read it. */
    @JvmField
    val photos: PhotoState = photoState
    val photoListResource = MutableLiveData<Resource<List<AlbumModel>>>(Resource.Idle())

    /**
     * True only while fetchData is between setting Loading and the first emission.
     */
    override val loading: LiveData<Boolean> = state.map { resource ->
        resource is Resource.Loading
    }

    override val empty: LiveData<Boolean> = state.map { resource ->
        if (resource is Resource.Success) {
            resource.data.isEmpty
        } else {
            false
        }
    }

    /**
     * Tracks photoListResource, not state, so it stays false unless a subclass posts a non-empty
     * Success there.
     */
    val hasContent: LiveData<Boolean> = photoListResource.map { resource ->
        resource is Resource.Success && resource.data.isNotEmpty()
    }

    val uiState: LiveData<PhotoState> = state.map { resource ->
        when (resource) {
            is Resource.Success -> resource.data
            else -> PhotoState()
        }
    }

    // Starts loading unless a load is already running.
    fun fetchData() {
        // Guards against a second collector starting while the first load is still pending.
        val current = state.value
        if (current is Resource.Loading) return

        state.value = Resource.Loading()
        viewModelScope.launch {
            photoUseCase.repository.fetchPhotos().collect { result ->
                // The shared state is reset on every emission and refilled only on success.
                photoState.apply {
                    isLoading = false
                    // Selection is dropped on every emission, since indices from a previous list
                    // may no longer match.
                    selectedIndex = -1
                    refreshAll = false // a reload replaces the items, not just redraws rows
                    isEmpty = false
                    albums.clear()
                    val resultSuccess = result is Resource.Success
                    if (resultSuccess) {
                        val items = (result as Resource.Success).data
                        albums.addAll(items)
                    }
                }
                // Success wraps the same PhotoState instance each time, so a failed result shows
                // up as an empty album list rather than an error.
                state.value = Resource.Success(photoState)
            }
        }
    }

    /** The title's string: "My photos", or the select prompt while selecting. */
    val titleSource: LiveData<Int> = uiState.map { photos ->
        if (photos.editing) R.string.my_photos_selecting else R.string.my_photos_title
    }

    /** Reloads the list (after the detail view closes). */
    fun loadPhotos() = fetchData()

    /** Switches select mode; leaving it clears every selection. All rows are redrawn. */
    fun togglePhotoStatus() {
        photoState.editing = !photoState.editing
        if (!photoState.editing) {
            photoState.photos.forEach { it.selected = false }
        }
        photoState.refreshAll = true
        photoState.changedIndex = -1
        state.value = Resource.Success(photoState)
    }

    /** Flips the selection of the photo at [position]; only that row is redrawn. */
    fun updatePhotoSelected(position: Int) {
        if (position !in photoState.photos.indices) return
        val photo = photoState.photos[position]
        photo.selected = !photo.selected
        photoState.refreshAll = false
        photoState.changedIndex = position
        state.value = Resource.Success(photoState)
    }
}
