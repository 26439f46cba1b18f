/*
 * Opens InternalWebViewActivity with URL and title extras after giving AdsManager AdMob ids for a
 * banner and, optionally, an interstitial. The first test checks the loaded URL, the toolbar title
 * and the banner AdView in unit_ad. It also checks that a received error loads the bundled error
 * page and hides the progress bar. The back tests push five history entries and tap the toolbar's
 * up button: four taps go back, and the fifth closes the screen, with an interstitial or without
 * one when its unit id is null.
 */
package com.garlevan.statussaver

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.server.retrofit.model.Admob
import com.garlevan.statussaver.server.retrofit.model.Networks
import com.garlevan.statussaver.ui.activity.InternalWebViewActivity
import com.garlevan.statussaver.view.AdvancedWebView
import com.garlevan.whatsapp.statussaver.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J35: the internal web view loads its page, falls back to its error page, and its toolbar back steps through the page history, showing an interstitial on the fifth tap. */
@RunWith(RobolectricTestRunner::class)
class InternalWebViewTest {

    /**
     * interstitial defaults to a unit id; passing null leaves no interstitial unit to load.
     */
    private fun open(interstitial: String? = "interstitial-1"): InternalWebViewActivity {
        AdsManager.setAdIds(Networks().apply {
            admob = Admob().apply { bannerUnitId = "banner-1"; interstitialUnitId = interstitial }
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), InternalWebViewActivity::class.java)
            .putExtra("fast_web_view_url", "http://127.0.0.1/page").putExtra("fast_web_view_title", "Page")
        return Robolectric.buildActivity(InternalWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun loadsThePageAndTheErrorPage() {
        val activity = open()
        val webView = activity.findViewById<AdvancedWebView>(R.id.fast_web_view)
        assertEquals("http://127.0.0.1/page", shadowOf(webView).lastLoadedUrl)
        // The title is read from the first TextView found inside the toolbar.
        assertEquals("Page", find(activity.findViewById(R.id.toolbar), android.widget.TextView::class.java)!!.text)
        assertTrue(activity.findViewById<LinearLayout>(R.id.unit_ad).getChildAt(0) is AdView)
        // Reporting an error through the web view's listener switches the load to the asset error
        // page and ends the progress bar.
        webView.listener!!.onReceivedError(-2, "net::ERR_NAME_NOT_RESOLVED", "http://127.0.0.1/page")
        assertEquals("file:///android_asset/error.html", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.web_view_progress_bar).visibility)
    }

    @Test
    fun toolbarBackStepsThroughHistoryThenClosesAfterTheFifthTapsInterstitial() {
        val activity = open()
        val webView = activity.findViewById<AdvancedWebView>(R.id.fast_web_view)
        // Five entries allow exactly four steps back, so the fifth tap makes no goBack call and
        // closes the screen instead.
        repeat(5) { shadowOf(webView).pushEntryToHistory("http://127.0.0.1/$it") }
        val up = find(activity.findViewById(R.id.toolbar), android.widget.ImageButton::class.java)!!
        // The show counter is read before the taps so the check below counts exactly one new show.
        val shown = InterstitialAd.shown
        repeat(4) { up.performClick() }
        assertEquals(4, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        up.performClick()
        assertEquals(4, shadowOf(webView).goBackInvocations)
        // later(10) gives the interstitial time to show before the show count and finishing are
        // checked.
        later(10)
        assertEquals(shown + 1, InterstitialAd.shown)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFifthBackTapClosesEvenWhenItsInterstitialFails() {
        // With a null interstitial unit id no ad can show, yet the fifth tap must still close the
        // screen.
        val activity = open(interstitial = null)
        repeat(5) { shadowOf(activity.findViewById<AdvancedWebView>(R.id.fast_web_view)).pushEntryToHistory("http://127.0.0.1/$it") }
        val up = find(activity.findViewById(R.id.toolbar), android.widget.ImageButton::class.java)!!
        repeat(5) { up.performClick() }
        later(10)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutExtrasTheScreenStaysEmptyAndClosesWithoutThrowing() {
        // No intent extras: the test passes if create through destroy throws nothing.
        Robolectric.buildActivity(InternalWebViewActivity::class.java).setup().pause().stop().destroy()
    }
}
