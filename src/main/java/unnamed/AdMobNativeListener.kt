package unnamed

/** Events of an AdMob native ad in a TemplateView; each has an empty default. */
abstract class AdMobNativeListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(message: String) {}
    open fun onAdImpression() {}
    open fun onAdLeftApplication() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}
