/*
 * Wraps a flow collector so every value is delivered inside a fixed coroutine context. emit
 * switches to that context with withContext, then calls the stored emitRef lambda, which forwards
 * the value to the wrapped collector.
 */
package app.flow.collect

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector <T>(collector: FlowCollector<T>, val context: CoroutineContext) : FlowCollector<T> {
    /**
     * Counts the ThreadContextElement entries in context, starting from 0. For example, a context
     * holding two such elements gives 2.
     */
    val countOrElement: Any = context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
    // Forwards each value to the downstream collector inside the target context
    val emitRef: suspend (value: T) -> Unit = { value -> collector.emit(value) }
    override suspend fun emit(value: T) {
        return withContext(context) { emitRef(value) }
    }
}
