/*
 * When invoked, asks the StoryStatusActivity's ads manager to show an interstitial ad.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.StoryStatusActivity

/**
 * Action to show interstitial ad
 */
class InterstitialAdAction(@JvmField val activity: StoryStatusActivity) : () -> Unit {
    override fun invoke() {
        activity.adsManager.showInterstitial()
    }
}
