/*
 * Forwards each AdMob ad lifecycle callback to the listener held by the given TemplateView, after
 * the base AdListener behavior runs. When that listener is null, each callback does nothing beyond
 * the superclass call.
 */
package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class AdMobNativeAdListener(
    private val view: TemplateView
): AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        view.adMobNativeListener?.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        view.adMobNativeListener?.onAdClosed()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // Only the error's message text is passed on, not the LoadAdError itself.
        view.adMobNativeListener?.onAdFailedToLoad(adError.message)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        view.adMobNativeListener?.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        view.adMobNativeListener?.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
        view.adMobNativeListener?.onAdOpened()
    }
}
