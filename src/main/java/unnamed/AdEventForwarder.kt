/*
 * Adapts Google Mobile Ads banner callbacks to a BannerAdListener, calling the matching delegate
 * method after each superclass call; a null delegate turns every forward into a no-op.
 */
package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdEventForwarder(private val delegate: BannerAdListener?) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        delegate?.onBannerAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        delegate?.onBannerAdScreenDismissed()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Only the error's message text is passed on, not its code.
        delegate?.onBannerAdLoadFailed(loadAdError.message)
    }

    override fun onAdImpression() {
        // Impressions are not forwarded to the delegate.
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        delegate?.onBannerAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        delegate?.onBannerAdScreenPresented()
    }
}
