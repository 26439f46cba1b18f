package unnamed

import com.google.android.gms.ads.nativead.NativeAd
import unnamed.TemplateView.Companion.onNativeAdLoaded

/** Shows a loaded native ad in its TemplateView. */
class NativeAdLoadedListener(private val templateView: TemplateView) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        templateView.onNativeAdLoaded(nativeAd)
    }
}
