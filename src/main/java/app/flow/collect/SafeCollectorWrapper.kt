/*
 * Turns a send channel into a flow collector, so each emit suspends until send returns.
 */
package app.flow.collect

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class SafeCollectorWrapper <T> (val downstream: SendChannel<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.send(value);
    }
}
