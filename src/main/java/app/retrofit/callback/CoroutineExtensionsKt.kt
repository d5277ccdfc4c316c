/*
 * Makes the caller suspend and later fail with the given exception, so the throw happens after a
 * real suspension rather than at once.
 */
package app.retrofit.callback

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends, then resumes with the exception from the default dispatcher.
suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> {
        Dispatchers.Default.dispatch(it.context) {
            it.intercepted().resumeWithException(exception)
        }
        // Returning this marker tells the runtime the coroutine is suspended, so the dispatched
        // block alone resumes it.
        COROUTINE_SUSPENDED
    }
}
