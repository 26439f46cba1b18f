/*
 * Stores AdMob as the ad network, with ads on and an interstitial interval of 60 whose last show
 * is now. It then gives AdsManager its banner and interstitial ids and opens FeedbackActivity. The
 * test checks that an AdView sits in the banner frame with its container visible, and that
 * showInterstitial shows an ad only when passed true.
 */
package com.garlevan.statussaver

import android.widget.FrameLayout
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.server.retrofit.model.Admob
import com.garlevan.statussaver.server.retrofit.model.Networks
import com.garlevan.statussaver.ui.activity.FeedbackActivity
import com.garlevan.whatsapp.statussaver.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Preferences

/** J31 with AdMob chosen by the server: a screen's banner, and the interstitial's interval. */
@RunWith(RobolectricTestRunner::class)
class AdMobAdsTest {

    @Test
    fun bannerLoadsAndInterstitialKeepsItsInterval() {
        // KEY_CURRENT_INTERVAL is set to now, so the interval has not passed when the first
        // showInterstitial call runs, and no ad is shown.
        Preferences().editor().putString("KEY_AD_NETWORK", "ADMOB").putBoolean("PREF_KEY_IS_ENABLE_ADS", true)
            .putLong("KEY_AD_INTERSTITIAL_INTERVAL", 60).putLong("KEY_CURRENT_INTERVAL", System.currentTimeMillis()).commit()
        // The ids are set before the activity is built, because setup() runs its creation.
        AdsManager.setAdIds(Networks().apply {
            admob = Admob().apply { bannerUnitId = "banner-1"; interstitialUnitId = "interstitial-1" }
        })
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

        val banner = activity.findViewById<FrameLayout>(R.id.banner_ad_view)
        assertTrue(banner.getChildAt(0) is AdView)
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.banner_container).visibility)

        // A counter read before and after each call; an unchanged value means no ad was shown.
        val shown = InterstitialAd.shown
        activity.adsManager.showInterstitial()
        assertEquals(shown, InterstitialAd.shown)
        activity.adsManager.showInterstitial(true)
        // Passing true shows one ad in spite of the interval.
        assertEquals(shown + 1, InterstitialAd.shown)
    }
}
