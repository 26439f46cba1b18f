/*
 * Opens the web view activity on the privacy-policy address and checks the loaded URL, the toolbar
 * title, the error pages and back navigation. The open helper points the server property at a
 * local address before it builds the URL from UrlConstants.privacyPolicyUrl with the package name
 * and "en", so the first test can expect a fixed address. Errors are fed straight into the view's
 * listener, and the shadow's lastLoadedUrl shows which asset page took the place of the failed
 * one.
 */
package com.garlevan.statussaver

import android.content.Intent
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.statussaver.view.AdvancedWebView
import com.garlevan.whatsapp.statussaver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UrlConstants

/** J6: the web view opens the privacy page, shows an error page when it fails, and goes back through its history. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    private fun open(): WebViewActivity {
        // Set before String.format and setup run, which is why the expected page in the test below
        // is on 127.0.0.1.
        System.setProperty("statussaver.server", "http://127.0.0.1/")
        val app = RuntimeEnvironment.getApplication()
        val url = String.format(UrlConstants.privacyPolicyUrl, app.packageName, "en")
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra(WebViewActivity.FAST_WEB_VIEW_TITLE, "Privacy policy")
            .putExtra(WebViewActivity.FAST_WEB_VIEW_URL, url)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun privacyPageLoadsFromTheServerAndFailsOverToTheErrorPage() {
        val activity = open()
        val webView = activity.findViewById<AdvancedWebView>(R.id.web_view)
        // The two format arguments fill identifier with the package name and hl with en.
        assertEquals("http://127.0.0.1/apps/privacy/?identifier=com.garlevan.whatsapp.statussaver&hl=en",
            shadowOf(webView).lastLoadedUrl)
        val toolbar = activity.findViewById<android.view.ViewGroup>(R.id.toolbar)
        // The title is searched only among the toolbar's direct children, so it must be a TextView
        // placed straight inside the toolbar.
        assertTrue((0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .any { it is android.widget.TextView && it.text == "Privacy policy" })
        // A disconnected network must load errorConnection.html, while the name-not-resolved error
        // below must load error404.html instead.
        webView.listener!!.onReceivedError("net::ERR_INTERNET_DISCONNECTED", "http://127.0.0.1/")
        assertEquals("file:///android_asset/errorConnection.html", shadowOf(webView).lastLoadedUrl)
        webView.listener!!.onReceivedError("net::ERR_NAME_NOT_RESOLVED", "http://127.0.0.1/")
        assertEquals("file:///android_asset/error404.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun backGoesThroughThePageHistoryFirst() {
        val activity = open()
        val webView = activity.findViewById<AdvancedWebView>(R.id.web_view)
        // Two entries give the view a history to step back through.
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/a")
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/b")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // With history present, the first back press must go back one page and leave the activity
        // open.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        // Empties the history so the next back press has nowhere to go and has to finish the
        // activity.
        while (webView.canGoBack()) webView.goBack()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
