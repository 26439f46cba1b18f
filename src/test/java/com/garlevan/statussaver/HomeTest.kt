/*
 * Checks that Home's four buttons and four drawer items each start the expected activity or
 * intent. The status and saved screens are matched by component class, the store by market URIs,
 * and sharing by an ACTION_CHOOSER that wraps text containing the package name. Buttons are
 * clicked and followed by later(300). Drawer items are run directly with performIdentifierAction
 * on the navigation menu. A ReplacementServer on example/server runs around each test.
 */
package com.garlevan.statussaver

import android.content.Intent
import com.garlevan.statussaver.ui.activity.AboutActivity
import com.garlevan.statussaver.ui.activity.MainActivity
import com.garlevan.statussaver.ui.activity.MySavedActivity
import com.garlevan.statussaver.ui.activity.StoryStatusActivity
import com.garlevan.whatsapp.statussaver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import java.nio.file.Path

/** J9, J21, J23: Home's buttons and drawer. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var server: ReplacementServer

    @Before
    fun serve() { server = serve(Path.of("example/server")) }

    @After
    fun stop() = server.close()

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun buttonsOpenStatusesSavedItemsTheStoreAndTheShareSheet() {
        val home = open()
        home.findViewById<android.view.View>(R.id.status_button).performClick()
        // started() reads only the latest activity start, so each click is checked before the next
        // one replaces it.
        later(300)
        assertEquals(StoryStatusActivity::class.java.name, started()!!.component!!.className)
        home.findViewById<android.view.View>(R.id.my_saved_button).performClick()
        later(300)
        assertEquals(MySavedActivity::class.java.name, started()!!.component!!.className)
        home.findViewById<android.view.View>(R.id.our_apps_button).performClick()
        later(300)
        // More apps uses the publisher search URI, unlike the details?id= URI used for rating.
        assertEquals("market://search?q=pub:SampleStudio", started()!!.dataString)
        home.findViewById<android.view.View>(R.id.share_app_button).performClick()
        later(300)
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must name the package so the link leads to this app.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(home.packageName))
    }

    @Test
    fun drawerOpensAboutTheStoreAndTheShareSheet() {
        val home = open()
        // performIdentifierAction invokes the item's handler through the menu without opening the
        // drawer, and started() is read with no later call in between.
        home.navigationView.menu.performIdentifierAction(R.id.nav_about, 0)
        assertEquals(AboutActivity::class.java.name, started()!!.component!!.className)
        home.navigationView.menu.performIdentifierAction(R.id.nav_rateIt, 0)
        assertTrue(started()!!.dataString!!.endsWith("details?id=" + home.packageName))
        home.navigationView.menu.performIdentifierAction(R.id.nav_moreApps, 0)
        assertEquals("market://search?q=pub:SampleStudio", started()!!.dataString)
        home.navigationView.menu.performIdentifierAction(R.id.nav_share, 0)
        assertEquals(Intent.ACTION_CHOOSER, started()!!.action)
    }
}
