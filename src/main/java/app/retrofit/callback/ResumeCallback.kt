/*
 * Resumes the coroutine with the response body on a 2xx status and with HttpException otherwise,
 * while onFailure passes its throwable through. The body may be null here, and unlike
 * NullCheckingCallback a missing body is not treated as an error.
 */
package app.retrofit.callback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ResumeCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.raw().isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
