package unnamed

/** An ad load's outcome, loaded or failed with a message; both do nothing unless overridden. */
abstract class AdLoadCallback {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: String?) {}
}
