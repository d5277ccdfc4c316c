package ads2

/**
 * Load events of the app-open ad; each listener overrides only the events it needs.
 */
interface AdsListener {
    /**
     * The default bodies do nothing, so an event with no override is dropped.
     */
    fun onAdsLoaded() {}
    fun onAdsFailed() {}
    fun onAdClosed() {}
}
