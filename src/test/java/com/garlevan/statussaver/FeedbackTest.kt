/*
 * Drives FeedbackActivity's form against a ReplacementServer that answers from a temporary folder,
 * and records each request in posted as a path and body joined by a space. Each test fills the
 * email and description fields, ticks the log box and clicks submit through fill. The empty-email
 * case expects a toast and no request at all. The full form expects exactly one JSON post to send,
 * carrying the email, description, package and OS name, and then a cleared form.
 */
package com.garlevan.statussaver

import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import com.garlevan.statussaver.ui.activity.FeedbackActivity
import com.garlevan.statussaver.view.TapableButton
import com.garlevan.whatsapp.statussaver.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer
import java.nio.file.Files

/** J30: the feedback form checks its fields and posts its report to the mail endpoint. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * Rebuilt before each test and closed after it, so posted starts empty for every test.
     */
    private lateinit var server: ReplacementServer

    @Before
    fun serve() {
        val data = Files.createTempDirectory("mail")
        // The canned reply lives in send.json, matching the path send that the full-form test
        // expects to find in posted.
        Files.writeString(data.resolve("send.json"), """{"result":true,"session":"s1"}""")
        server = serve(data)
    }

    @After
    fun stop() = server.close()

    private fun fill(activity: FeedbackActivity, email: String, description: String) {
        activity.findViewById<EditText>(R.id.email_edittext).setText(email)
        activity.findViewById<EditText>(R.id.description_edittext).setText(description)
        activity.findViewById<CheckBox>(R.id.log_checkbox).isChecked = true
        activity.findViewById<TapableButton>(R.id.submit_button).performClick()
    }

    @Test
    fun emptyEmailShowsItsToastAndSendsNothing() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        fill(activity, "", "The save button does nothing")
        // Idling the main looper runs the work posted by the click, so the toast exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowToast.getLatestToast())
        assertTrue(server.posted.isEmpty())
    }

    @Test
    fun fullFormReachesTheMailEndpointAndClearsTheForm() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        fill(activity, "user@example.com", "The save button does nothing")
        // A cleared email field marks that the send has completed, so it is the wait condition
        // before the requests are counted.
        waitUntil { activity.findViewById<EditText>(R.id.email_edittext).text.isEmpty() }
        assertEquals(1, server.posted.size)
        // The split uses limit 2, so only the first space divides path from body and spaces inside
        // the JSON stay intact.
        val (path, body) = server.posted[0].split(" ", limit = 2)
        assertEquals("send", path)
        val report = JSONObject(body)
        assertEquals("user@example.com", report.getString("email"))
        assertEquals("The save button does nothing", report.getString("issue_description"))
        assertEquals("com.garlevan.whatsapp.statussaver", report.getString("package_name"))
        // The expected OS name follows the Android version these tests run under, so changing that
        // version changes this value.
        assertEquals("VANILLA_ICE_CREAM", report.getString("os_name"))
        assertEquals("", activity.findViewById<EditText>(R.id.description_edittext).text.toString())
    }
}
