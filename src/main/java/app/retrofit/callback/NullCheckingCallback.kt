/*
 * Bridges a Retrofit callback to a suspended coroutine whose result is declared non-null. A
 * successful response with a body resumes with that body. A successful response without a body
 * fails with KotlinNullPointerException naming the interface method. An error status fails with
 * HttpException, and onFailure passes its throwable through.
 */
package app.retrofit.callback

import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

internal class NullCheckingCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The request's Invocation tag supplies the Retrofit interface method for the
                // error message; the !! throws if that tag is absent.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from ${method.declaringClass.name}.${method.name}" +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
