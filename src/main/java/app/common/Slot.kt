/*
 * Declares a generic marker interface that has no members.
 */
package app.common

public interface Slot<T>
