/*
 * Declares a readable slot type that adds nothing beyond ReadableSlot.
 */
package app.common

public interface ReadSlot<V> : ReadableSlot<V>
