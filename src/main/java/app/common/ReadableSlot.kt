package app.common

/**
 * A slot whose value of type R can be read; the base of ReadSlot and ValueSlot (no members of its own).
 */
public interface ReadableSlot<R> : Slot<R>
