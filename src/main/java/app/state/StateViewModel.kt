/*
 * Base view model whose state starts as Loading, with subclasses supplying the loading and empty
 * flags.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.Resource

abstract class StateViewModel<T> : ViewModel() {
    val state = MutableLiveData<Resource<T>>(Resource.Loading())

    abstract val loading: LiveData<Boolean>

    abstract val empty: LiveData<Boolean>
}
