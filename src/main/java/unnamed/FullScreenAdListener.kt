/*
 * Relays interstitial full-screen events from the Google Mobile Ads callback to the ad manager's
 * optional listener. It asks the manager to load a new interstitial after the ad is dismissed or
 * fails to show.
 */
package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdListener(private val adManager: AdManager) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        adManager.interstitialListener?.onAdFailedToShowFullScreenContent(adError.message)
        // Reloads after a show failure so another interstitial can be requested.
        adManager.loadInterstitial()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adManager.interstitialListener?.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        adManager.interstitialListener?.onAdShowedFullScreenContent()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        adManager.interstitialListener?.onAdDismissedFullScreenContent()
        adManager.loadInterstitial()
    }
}
