package app.result

/**
 * state numbers each variant: 1 Loading, 2 LoadingResult, 3 DataSuccess, 4 CallEnded.
 * Success is DataSuccess (3), Idle is LoadingResult (2), Error is CallEnded (4); callers read the number as status.
 */
sealed class Resource<T>(val state: Int) {
    val status: Int get() = state

    open class Success<T>(val data: T) : Resource<T>(3) {
        val body: T get() = data
    }
    class DataSuccess<T>(body: T) : Success<T>(body)
    open class LoadingResult<T>() : Resource<T>(2)
    class Idle<T>() : LoadingResult<T>()
    class Loading<T>() : Resource<T>(1)
    open class CallEnded<T>(val throwable: Throwable? = null) : Resource<T>(4)
    class Error<T>(throwable: Throwable? = null) : CallEnded<T>(throwable)
}
