/*
 * Opens MainActivity against a ReplacementServer serving example/server and checks the extras
 * around Home. These are the more-apps strip fed from the server, the house ad or the network's
 * native ad, the exit bottom sheet opened by back, the snackbar for a downloaded update, and the
 * rating dialog driven by a session count in the RatingDialog preferences. Loads are awaited with
 * waitUntil, and clicks are followed by later before started() is read. One test replaces the
 * server with a temporary folder and stores ad settings so that the network native ad path is
 * taken.
 */
package com.garlevan.statussaver

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlevan.statussaver.server.NativeAdView
import com.garlevan.statussaver.ui.activity.MainActivity
import com.garlevan.whatsapp.statussaver.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer
import java.nio.file.Path

/** J24, J25, J27, J28, J22: Home's more-apps strip, house ad, exit sheet, update and rating dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeExtrasTest {
    /**
     * lateinit because serve assigns it before each test; one test also closes and replaces it
     * partway through.
     */
    private lateinit var server: ReplacementServer

    @Before
    fun serve() { server = serve(Path.of("example/server")) }

    @After
    fun stop() = server.close()

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun moreAppsStripListsTheStoreAppsAndOpensOneOnTheStore() {
        val home = open()
        // The strip fills asynchronously from the server, so its item count is polled; the example
        // data yields exactly one app.
        assertTrue(waitUntil { home.moreAppsRecycler.adapter!!.itemCount == 1 })
        home.likeButton.performClick()
        assertEquals(View.VISIBLE, home.moreAppsParent.visibility)
        // Measuring and laying out the recycler creates its child views, so getChildAt(0) returns
        // a row instead of null.
        home.moreAppsRecycler.measure(0, 0); home.moreAppsRecycler.layout(0, 0, 1000, 300)
        val item = home.moreAppsRecycler.getChildAt(0)
        assertEquals("Demo Notes", item.findViewById<TextView>(R.id.inapp_name_textview).text)
        item.performClick()
        later(500)
        // The click opens the store with a market details URI for the listed app's package.
        assertEquals("market://details?id=com.example.notes", started()!!.dataString)
        home.likeButton.performClick()
        // likeButton toggles the strip: the first click showed it and this second click hides it
        // again.
        assertEquals(View.GONE, home.moreAppsParent.visibility)
    }

    @Test
    fun houseAdShowsTheAppLinkedToThisOne() {
        val home = open()
        val ad = home.findViewById<NativeAdView>(R.id.inapp_native_view)
        assertTrue(waitUntil { ad.visibility == View.VISIBLE })
        assertEquals(View.GONE, home.findViewById<View>(R.id.loading_indicator_view).visibility)
    }

    @Test
    fun withoutAHouseAdForThisAppTheNetworksNativeAdShowsAndLoadingEnds() {
        // The shared server is closed and replaced by one whose only entry links to another
        // package, so no house ad matches this app.
        server.close()
        val data = java.nio.file.Files.createTempDirectory("server")
        java.nio.file.Files.createDirectories(data.resolve("android"))
        java.nio.file.Files.writeString(data.resolve("android/inapp.json"),
            """[{"available": true, "name": "Other", "package_name": "com.example.notes", "package_name_linked": "com.example.other"}]""")
        server = serve(data)
        // Ads must be enabled and the network set to ADMOB, together with a native unit id below,
        // for the network's native ad to load.
        unnamed.Preferences().editor().putString("KEY_AD_NETWORK", "ADMOB").putBoolean("PREF_KEY_IS_ENABLE_ADS", true).commit()
        com.garlevan.statussaver.ads.AdsManager.setAdIds(com.garlevan.statussaver.server.retrofit.model.Networks().apply {
            admob = com.garlevan.statussaver.server.retrofit.model.Admob().apply { nativeUnitId = "native-1" }
        })
        val home = open()
        // Without a matching house ad, nativeView is shown instead and the loading indicator still
        // ends up hidden.
        assertTrue(waitUntil { home.nativeView.visibility == View.VISIBLE })
        assertEquals(View.GONE, home.findViewById<View>(R.id.loading_indicator_view).visibility)
    }

    @Test
    fun backShowsTheExitSheetWhoseButtonsStayOrLeave() {
        val home = open()
        // Back does not close Home but opens the exit sheet; its negative button dismisses it,
        // rate opens the store and positive finishes.
        home.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.negative_button)!!.performClick()
        later(500)
        assertFalse(sheet.isShowing)
        assertFalse(home.isFinishing)
        // Each back press builds a new sheet, so the latest dialog is fetched again before its
        // button is clicked.
        home.onBackPressed()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.rate_button)!!.performClick()
        later(500)
        assertTrue(started()!!.dataString!!.endsWith("details?id=" + home.packageName))
        home.onBackPressed()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.positive_button)!!.performClick()
        later(500)
        assertTrue(home.isFinishing)
    }

    @Test
    fun aDownloadedUpdateOffersItsInstall() {
        val home = open()
        // A hand-built InstallState reports DOWNLOADED; only the status drives the snackbar, so
        // the byte counts and error code are zero.
        home.onInstallStateUpdated(object : com.google.android.play.core.install.InstallState() {
            override fun installStatus() = com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
            override fun installErrorCode() = 0
            override fun bytesDownloaded() = 0L
            override fun totalBytesToDownload() = 0L
            override fun packageName() = home.packageName
        })
        later(100)
        // No reference to the snackbar is held, so its content layout is found by searching the
        // window's decor view.
        val bar = find(home.window.decorView, com.google.android.material.snackbar.SnackbarContentLayout::class.java)!!
        assertEquals(home.getString(R.string.new_version_ready_msg), bar.messageView.text.toString())
        assertEquals(home.getString(R.string.install_label), bar.actionView.text.toString())
    }

    @Test
    fun ratingDialogComesOnTheSeventhSession() {
        val prefs = org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("RatingDialog", 0)
        // With 6 stored, the first open shows no dialog and the second open does.
        prefs.edit().putInt("session_count", 6).commit()
        open()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        open()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Setting 5 stars is enough to open the store page for this package; no button is clicked.
        ShadowDialog.getLatestDialog().findViewById<android.widget.RatingBar>(R.id.dialog_rating_rating_bar).rating = 5f
        assertTrue(started()!!.dataString!!.endsWith("com.garlevan.whatsapp.statussaver"))
    }

    @Test
    fun lowRatingAsksForFeedbackInstead() {
        // With 7 stored, this single open already shows the dialog.
        org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("RatingDialog", 0).edit().putInt("session_count", 7).commit()
        open()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.RatingBar>(R.id.dialog_rating_rating_bar).rating = 1f
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_feedback).visibility)
        // A 1-star rating reveals the feedback layout and starts no activity, so started() stays
        // null.
        assertEquals(null, started())
    }
}
