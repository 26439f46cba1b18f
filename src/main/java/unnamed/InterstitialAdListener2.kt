package unnamed

/**
 * Interstitial ad events. Load and show failures arrive through separate callbacks, each with a
 * non-null message.
 */
interface InterstitialAdListener2 {

    /**
     * Interstitial ad is ready to be shown.
     */
    fun onInterstitialAdReady()

    /**
     * Interstitial ad failed to load.
     */
    fun onInterstitialAdLoadFailed(error: String)

    /**
     * Interstitial ad is opened.
     */
    fun onInterstitialAdOpened()

    /**
     * Called when interstitial ad is clicked.
     */
    fun onInterstitialAdClicked()

    /**
     * Called when interstitial ad is closed.
     */
    fun onInterstitialAdClosed()

    /**
     * Interstitial ad failed to show.
     */
    fun onInterstitialAdShowFailed(error: String)

    /**
     * Interstitial ad has been shown.
     */
    fun onInterstitialAdShowSucceeded()

}
