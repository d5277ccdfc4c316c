package app.result

/**
 * state numbers each variant: 1 Loading, 2 LoadingResult, 3 DataSuccess, 4 CallEnded.
 */
sealed class Resource<T>(val state: Int) {
    data class DataSuccess<T>(val body: T) : Resource<T>(3)
    class LoadingResult<T>() : Resource<T>(2)
    class Loading<T>() : Resource<T>(1)
    class CallEnded<T>(val throwable: Throwable? = null) : Resource<T>(4)
}
