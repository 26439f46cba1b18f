package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Relays each AdMob callback to the optional delegate after the base handling; with a null
 * delegate, events are dropped.
 */
class AdEventForwarder(private val delegate: AdEventListener?) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        delegate?.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        delegate?.onAdClosed()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Only the message text is passed on.
        delegate?.onAdFailedToLoad(loadAdError.message)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        delegate?.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        delegate?.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        delegate?.onAdOpened()
    }
}
