/*
 * Passes the rewarded ad's full-screen events to AdManager's rewardedListener, when one is set.
 */
package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback constructor(private val ad: AdManager) :
    FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // Once the ad is shown it no longer counts as loaded.
        ad.rewardedLoaded = false
        ad.rewardedListener?.onAdShowedFullScreenContent()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        ad.rewardedListener?.onAdFailedToShowFullScreenContent(error.message)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        ad.rewardedListener?.onAdDismissedFullScreenContent()
        // Loading starts again after dismissal, so a new rewarded ad can be ready for the next
        // request.
        ad.loadRewarded()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        ad.rewardedListener?.onAdImpression()
    }
}
