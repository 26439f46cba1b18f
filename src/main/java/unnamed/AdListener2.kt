/*
 * Callbacks for ad load, error, click, impression and interstitial display or dismissal events.
 */
package unnamed

interface AdListener2 {
    fun onError(errorMessage: String)

    fun onAdLoaded()

    fun onAdClicked()

    fun onLoggingImpression()

    fun onInterstitialDisplayed()

    fun onInterstitialDismissed()
}
