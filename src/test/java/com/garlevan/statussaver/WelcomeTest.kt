/*
 * Checks the welcome screen's accept button, both online and offline, and the chain of links from
 * the accept text through the terms dialog to the privacy page. Each test opens the activity after
 * startFirebase(). It then reads the stored flags through Preferences and the next launched
 * activity through started(). The span helper finds the clickable span that covers a label in a
 * TextView's text, so each link is clicked by its visible words.
 */
package com.garlevan.statussaver

import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.garlevan.statussaver.ui.activity.PermissionsActivity
import com.garlevan.statussaver.ui.activity.WebViewActivity
import com.garlevan.statussaver.ui.activity.WelcomeActivity
import com.garlevan.whatsapp.statussaver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.Preferences

/** J4, J5: Welcome's accept button and its terms dialog. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    private fun open(): WelcomeActivity {
        startFirebase()
        return Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    }

    @Test
    fun acceptStoresTheAgreementAndAsksForStorageAccess() {
        val welcome = open()
        welcome.acceptButton.performClick()
        // One accept click must store both the agreement and the notifications flag.
        assertTrue(Preferences().getBoolean("KEY_USER_CONFIRM_AGREEMENT"))
        assertTrue(Preferences().getBoolean("KEY_NOTIFICATIONS"))
        later(1000)
        // The permissions screen is looked for only after later(1000), so it is not expected
        // straight on the click.
        assertEquals(PermissionsActivity::class.java.name, started()!!.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun acceptOfflineOnlyWarns() {
        val welcome = open()
        // A null active network makes the device look offline before the click.
        shadowOf(welcome.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        welcome.acceptButton.performClick()
        later(3000)
        // Even after later(3000) the agreement stays unset and nothing has started, so offline the
        // button only warns.
        assertFalse(Preferences().getBoolean("KEY_USER_CONFIRM_AGREEMENT"))
        assertNull(started())
    }

    @Test
    fun termsDialogLinksToThePrivacyPage() {
        val welcome = open()
        val terms = welcome.getString(R.string.terms_label)
        // Clicking the terms span in the accept text must open the agreement dialog.
        span(welcome.acceptText, terms).onClick(welcome.acceptText)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(R.id.agreement_msg_text)
        span(message, welcome.getString(R.string.privacy_policy_label)).onClick(message)
        // The privacy link must both close the dialog and start the web view with a URL that
        // contains privacy.
        assertFalse(dialog.isShowing)
        val web = started()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra(WebViewActivity.FAST_WEB_VIEW_URL)!!.contains("privacy"))
    }

    private fun span(text: TextView, label: String): ClickableSpan {
        val spanned = text.text as Spanned
        val start = spanned.toString().indexOf(label)
        // single() fails the test unless exactly one clickable span lies over the label's range.
        return spanned.getSpans(start, start + label.length, ClickableSpan::class.java).single()
    }
}
