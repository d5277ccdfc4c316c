package app.callback

/**
 * Told when a full-screen ad (or the house-ad dialog) goes away; the flag says whether an ad was
 * actually shown.
 */
interface DismissCallback {
    /**
     * BaseInterstitial passes its shown flag straight through. False means nothing was shown.
     */
    fun onDismiss(dismissed: Boolean)
}
