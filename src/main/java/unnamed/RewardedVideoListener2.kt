/*
 * Callbacks across a rewarded video ad's life, from availability to close; reward and click events
 * also receive the placement.
 */
package unnamed

interface RewardedVideoListener2 {
    fun onRewardedVideoAdShowFailed(error: String)
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoAdClosed()
    fun onRewardedVideoAvailabilityChanged(state: Boolean)
    fun onRewardedVideoAdStarted()
    fun onRewardedVideoAdEnded()
    fun onRewardedVideoAdRewarded(placement: IronSourcePlacement)
    fun onRewardedVideoAdClicked(placement: IronSourcePlacement)
}
