/*
 * A function object that cancels its Retrofit call on any throwable, which it ignores.
 */
package app.retrofit.callback

import retrofit2.Call

internal class CancelOnThrow(private val continuation: Call<*>) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) = continuation.cancel()
}
