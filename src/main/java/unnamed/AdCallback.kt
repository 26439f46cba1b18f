/*
 * Contract for receiving ad load, error, click, impression and rewarded-video events.
 */
package unnamed

/**
 * Interface for ad-related callbacks
 */
interface AdCallback {
    fun onAdLoaded()
    fun onError(error: String)
    fun onAdClicked()
    fun onLoggingImpression()
    fun onRewardedVideoCompleted()
    fun onRewardedVideoClosed()
}
