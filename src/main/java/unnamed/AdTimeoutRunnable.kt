package unnamed

import com.garlevan.statussaver.ui.activity.MainActivity

/** Home without a house ad (0): the network's native ad is asked for instead. */
class AdTimeoutRunnable(private val activity: MainActivity, private val case: Int) : Runnable {
    override fun run() {
        activity.adsManager.loadNativeAd(activity.nativeView, AdsListener(activity))
    }
}
