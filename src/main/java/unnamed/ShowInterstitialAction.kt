/*
 * A zero-argument function that asks the captured activity's ads manager to show an interstitial.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.WebViewActivity

class ShowInterstitialAction(val activity: WebViewActivity) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        activity.adsManager.showInterstitial()
    }
}
