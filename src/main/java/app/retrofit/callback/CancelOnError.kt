/*
 * Cancels the wrapped Retrofit call when invoked with any throwable.
 */
package app.retrofit.callback

import retrofit2.Call

internal class CancelOnError(private val continuation: Call<*>) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) = continuation.cancel()
}
