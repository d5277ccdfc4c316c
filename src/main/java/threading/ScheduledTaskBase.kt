/*
 * Abstract main-thread coroutine dispatcher that also must schedule delayed resumption through the
 * internal Delay interface.
 */
package threading

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class ScheduledTaskBase : MainCoroutineDispatcher(), Delay
