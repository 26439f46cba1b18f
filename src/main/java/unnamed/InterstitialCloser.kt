/*
 * Closes the full-image screen, then asks its ads manager to show an interstitial.
 */
package unnamed

import com.garlevan.statussaver.ui.activity.FullImageActivity

class InterstitialCloser(
    private val activity: FullImageActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
        activity.adsManager.showInterstitial()
    }
}
