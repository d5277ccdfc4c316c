package app.flow.collect

import app.coroutines.withContextUndispatched
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector <T>(collector: FlowCollector<T>, val context: CoroutineContext) : FlowCollector<T> {
    /**
     * Computed once here and reused on every emit rather than per value.
     */
    val countOrElement: Any = threadContextElements(context)
    // Forwards each value to the downstream collector inside the target context
    val emitRef: suspend (value: T) -> Unit = { value -> collector.emit(value) }
    /**
     * Each value runs the downstream collector in the target context without a dispatch, using the
     * precomputed thread-context state.
     */
    override suspend fun emit(value: T) {
        return withContextUndispatched(context, value, countOrElement, emitRef)
    }
}
