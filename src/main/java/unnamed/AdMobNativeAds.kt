package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/** The native ad that a TemplateView showed last. */
object AdMobNativeAds {
    var lastLoaded: NativeAd? = null

    fun onAdLoaded(nativeAd: NativeAd?) {
        lastLoaded = nativeAd
    }
}
