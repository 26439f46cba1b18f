/*
 * Robolectric tests of AboutActivity's list, run while serve() answers from example/server and
 * closed by use at the end. The first test taps the privacy row and the website, picks the first
 * option of the dialog each opens, and expects WebViewActivity to start. The second registers a
 * mail app, expects ACTION_SENDTO from the contact row, then taps the link in the about text and
 * expects a store page for the app's package.
 */
package com.garlevan.statussaver

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.garlevan.statussaver.ui.activity.AboutActivity
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.whatsapp.statussaver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Path

/** J29, J22: About's rows; the privacy row and the website open their page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun privacyRowAndWebsiteOfferTheInAppWebView() {
        serve(Path.of("example/server")).use {
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            val list = about.findViewById<RecyclerView>(R.id.recycler_view)
            // A RecyclerView only creates children after measure and layout. A 3000-pixel height
            // lets all five rows exist, so getChildAt can reach them.
            list.measure(0, 0); list.layout(0, 0, 1000, 3000)
            // The taps below use index 0 for the website, 2 for contact, 3 for privacy and 4 for
            // the about text.
            assertEquals(5, list.adapter!!.itemCount)

            list.getChildAt(3).findViewById<View>(R.id.cv_container).performClick()
            later(500)
            pickFirstOption()
            val privacy = started()!!
            assertEquals(WebViewActivity::class.java.name, privacy.component!!.className)
            // The page URL must point at the loopback address that the served data gives.
            assertTrue(privacy.getStringExtra("fast_web_view_url")!!.startsWith("http://127.0.0.1/"))

            list.getChildAt(0).findViewById<View>(R.id.container_website).performClick()
            later(500)
            pickFirstOption()
            assertEquals(WebViewActivity::class.java.name, started()!!.component!!.className)
        }
    }

    @Test
    fun contactRowWritesAMailAndTheAboutTextRatesTheApp() {
        serve(Path.of("example/server")).use {
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            // Registers a mail app for mailto: SENDTO intents in the shadow package manager, so
            // such an intent resolves.
            shadowOf(about.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
            val list = about.findViewById<RecyclerView>(R.id.recycler_view)
            list.measure(0, 0); list.layout(0, 0, 1000, 3000)
            list.getChildAt(2).findViewById<View>(R.id.cv_container).performClick()
            later(500)
            assertEquals(Intent.ACTION_SENDTO, started()!!.action)
            val text = list.getChildAt(4).findViewById<TextView>(R.id.about_txt_description).text as Spanned
            // Exactly one clickable span must exist, or single() throws; its onClick is called
            // directly.
            text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(list)
            assertTrue(started()!!.dataString!!.endsWith("details?id=" + about.packageName))
        }
    }

    private fun pickFirstOption() {
        // Uses the first ListView under the latest dialog's decor view; if none is there, the !!
        // fails the test.
        val options = find(ShadowDialog.getLatestDialog().window!!.decorView, ListView::class.java)!!
        // As with the list, measure and layout are needed before its rows exist.
        options.measure(0, 0); options.layout(0, 0, 1000, 1000)
        options.getChildAt(0).performClick()
    }
}
