package unnamed

import com.ironsource.mediationsdk.IronSource

/** Starts ironSource for a manager's ad units and shows its interstitial when one is ready. */
class SdkBridge(private val manager: IronSourceAdManager) {

    fun init(appKey: String) {
        IronSource.setInterstitialListener(manager.interstitialListenerImpl)
        IronSource.setRewardedVideoListener(manager.rewardedListener)
        IronSource.setOfferwallListener(manager.offerwallListener)
        IronSource.init(manager.activity, appKey, *manager.adUnits.toTypedArray())
        manager.interstitialListener?.onInitializationCompleted()
    }

    fun showInterstitial() {
        if (IronSource.isInterstitialReady()) IronSource.showInterstitial(manager.interstitialPlacement)
    }
}
