/*
 * Describes a loading lifecycle: idle, loading, failed, or finished with a result body.
 */
package app.loadstate

sealed class LoadState<out T> {
    class Loading<out T>: LoadState<T>()
    data class DataSuccess<out T>(val body: T): LoadState<T>()
    class Failure<out T>: LoadState<T>()
    class Idle<T>: LoadState<T>()
}
