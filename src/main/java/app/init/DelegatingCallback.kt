package app.init

import app.callback.DismissCallback
import app.dismiss.DismissHandler

/**
 * Wraps a DismissHandler as a DismissCallback and forwards each dismiss to it unchanged.
 */
class DelegatingCallback(
    delegate: DismissHandler
) : DismissCallback {
    private val delegate: DismissCallback = delegate

    override fun onDismiss(boolean: Boolean) {
        delegate.onDismiss(boolean)
    }
}
