/*
 * Combines ReadableSlot and Kotlin's Function type over one value type.
 */
package app.common

public interface ValueSlot<R> : ReadableSlot<R>, Function<R>
