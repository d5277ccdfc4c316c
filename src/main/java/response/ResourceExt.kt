package response

import androidx.lifecycle.MutableLiveData
import app.result.Resource

/**
 * Posts the error state on the main thread.
 */
fun <T> MutableLiveData<Resource<T>>.emitError() {
    value = Resource.CallEnded()
}
