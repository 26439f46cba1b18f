package unnamed

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

/**
 * Forwards Audience Network native ad events to the owner's optional listener.
 */
class FacebookAdForwarder(private val owner: NativeBannerAdView) : NativeAdListener  {
    
    override fun onAdClicked(ad: Ad?) {
        // Action for ad click
        owner.adListener?.onAdClicked()
    }

    /**
     * The listener is notified first; binding happens only when the loaded ad is the owner's own
     * ad.
     */
    override fun onAdLoaded(ad: Ad?) {
        // Action for ad loaded
        owner.adListener?.onAdLoaded()

        // Check if the loaded ad matches the managed ad
        if (owner.nativeBannerAd != null && owner.nativeBannerAd == ad) {
            // Bind the loaded ad to the view
            NativeBannerAdView.bindAd(owner, owner.nativeBannerAd!!)
        }
    }

    /**
     * The error is force-unwrapped, so a null error throws before the listener is called.
     */
    override fun onError(ad: Ad?, error: AdError?) {
        // Action for ad error
        owner.adListener?.onError("Ad failed to load: ${error!!.errorMessage}")
    }

    override fun onLoggingImpression(ad: Ad?) {
        // Action for ad impression
        owner.adListener?.onLoggingImpression()
    }

    override fun onMediaDownloaded(ad: Ad?) {
        // Action for media download completion
        owner.adListener?.onMediaDownloaded()
    }
}
