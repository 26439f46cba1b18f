/*
 * Callback that shows the main activity's interstitial ad when invoked.
 */
package com.garlevan.statussaver.ui.activity

class ShowInterstitialAction(
    val activity: MainActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.adsManager.showInterstitial()
    }
}
