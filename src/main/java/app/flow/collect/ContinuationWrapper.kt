/*
 * Wraps a continuation so it carries a different coroutine context. resumeWith passes each result
 * straight to the delegate. The stack-frame chain points at the delegate when it is a frame, and
 * this wrapper adds no trace element of its own.
 */
package app.flow.collect

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationWrapper<T : Any?>(val delegate: Continuation<T>, override val context: CoroutineContext) : Continuation<T>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }

    override fun getStackTraceElement(): StackTraceElement? = null
}
