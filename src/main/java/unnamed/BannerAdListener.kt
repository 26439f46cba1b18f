package unnamed

/**
 * Banner ad lifecycle callbacks: load success or failure, full-screen show and dismiss, clicks,
 * and leaving the app.
 */
interface BannerAdListener {

    /**
     * Invoked when a banner ad has been received successfully.
     */
    fun onBannerAdLoaded()

    /**
     * Invoked when the banner ad has failed to load.
     */
    fun onBannerAdLoadFailed(message: String?)

    /**
     * Invoked when the full screen content of Ad is shown.
     */
    fun onBannerAdScreenPresented()

    /**
     * Invoked when the full screen content of Ad is dismissed.
     */
    fun onBannerAdScreenDismissed()

    /**
     * Invoked when a click is recorded for an ad.
     */
    fun onBannerAdClicked()

    /**
     * Invoked when an ad leaving application.
     */
    fun onBannerAdLeftApplication()
}
