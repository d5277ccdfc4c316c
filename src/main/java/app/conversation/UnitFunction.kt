/*
 * Shared do-nothing callback for calls that require a completion function.
 */
package app.conversation

object UnitFunction : () -> Unit {
    override fun invoke() = Unit
}
