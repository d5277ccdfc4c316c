/*
 * Callback pair through which a native ad view reports visibility changes and its start.
 */
package app.callback

interface NativeAdCallback {
    fun onVisibilityChanged(visible: Boolean)
    fun onStart()
}
