package unnamed

/** Events of an AdManager full-screen ad (interstitial or rewarded); each has an empty default. */
interface InterstitialListener {
    fun onAdLoaded() {}
    fun onAdFailedToLoad(message: String?) {}
    fun onAdShowedFullScreenContent() {}
    fun onAdFailedToShowFullScreenContent(message: String?) {}
    fun onAdDismissedFullScreenContent() {}
    fun onAdImpression() {}
}

typealias RewardedListener = InterstitialListener
