/*
 * A shared no-op for APIs that require a () -> Unit.
 */
package chathome.action

object UnitAction : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
