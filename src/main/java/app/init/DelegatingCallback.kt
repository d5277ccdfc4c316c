package app.init

import app.callback.DismissCallback

/**
 * Wraps a DismissCallback as a DismissCallback and forwards each dismiss to it unchanged.
 */
class DelegatingCallback(
    delegate: DismissCallback
) : DismissCallback {
    private val delegate: DismissCallback = delegate

    override fun onDismiss(boolean: Boolean) {
        delegate.onDismiss(boolean)
    }
}
