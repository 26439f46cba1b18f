/*
 * Adapts Audience Network native-ad events to the owning view's optional listener. Each event is
 * forwarded, and on load the matching ad is bound into the view.
 */
package unnamed

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

internal class NativeAdListenerAdapter(private val owner: NativeAdView2) : NativeAdListener {
    override fun onAdLoaded(ad: Ad?) {
        owner.adListener?.onAdLoaded()
        val nativeAd = owner.nativeAd
        // The listener is notified of every load. Media download and binding happen only when the
        // loaded ad equals the owner's current native ad.
        if (nativeAd != null && nativeAd == ad) {
            owner.nativeAd?.downloadMedia()
            NativeAdView2.bindAdTo(owner, owner.nativeAd!!)
        }
    }

    override fun onError(ad: Ad?, error: AdError?) {
        owner.adListener?.onError("Ad failed to load: " + error!!.errorMessage)
    }

    override fun onAdClicked(ad: Ad?) {
        owner.adListener?.onAdClicked()
    }

    override fun onLoggingImpression(ad: Ad?) {
        owner.adListener?.onLoggingImpression()
    }

    override fun onMediaDownloaded(ad: Ad?) {
        owner.adListener?.onMediaDownloaded()
    }
}
