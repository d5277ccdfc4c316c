/*
 * Cancels the given Retrofit call when invoked, ignoring the throwable passed in.
 */
package app.retrofit.callback

import retrofit2.Call

internal class CancelOnFailure(private val continuation: Call<*>) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) = continuation.cancel()
}
