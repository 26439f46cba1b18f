/*
 * Runs StatusActivity against the example server, with a fake WhatsApp package and the files from
 * statusFolder(). It checks the grouped status list, the recommended-apps strip, and the sheet
 * behind the animated ad icon. The second test starts without storage access and feeds the
 * permission result by hand. Since no WhatsApp package is installed there, it expects the
 * missing-app message.
 */
package com.garlevan.statussaver

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlevan.statussaver.ui.activity.StatusActivity
import com.garlevan.whatsapp.statussaver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path

/** J34: the old single-list status screen lists the status folder and the store's apps, in its strip and in the ad icon's sheet. */
@RunWith(RobolectricTestRunner::class)
class StatusActivityTest {

    @Test
    fun listsTheStatusFolderAndTheStoresApps() {
        serve(Path.of("example/server")).use {
            shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
            grantStorage()
            statusFolder()
            val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as unnamed.StatusAdapter
            // The folder holds a.jpg, b.mp4 and c.txt. images gets a.jpg, Videos gets b.mp4, and
            // c.txt appears in neither group.
            assertEquals(listOf("images", "Videos"), list.items!!.map { it.title })
            assertEquals(listOf("a.jpg"), list.items!![0].files.map { it.name })
            assertEquals(listOf("b.mp4"), list.items!![1].files.map { it.name })
            // Two groups of one file each give 4, which matches one row per title plus one row per
            // file.
            assertEquals(4, list.itemCount)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.loading_progress_bar).visibility)

            val apps = activity.findViewById<RecyclerView>(R.id.rv_more_apps)
            // The strip is filled from the served store, so the looper is pumped until it holds
            // the one app.
            assertTrue(waitUntil { apps.adapter!!.itemCount == 1 })
            assertEquals(View.VISIBLE, apps.visibility)

            activity.animatedAdIc.performClick()
            val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            // The ad icon must open a BottomSheetDialog that is already showing.
            assertTrue(sheet is com.google.android.material.bottomsheet.BottomSheetDialog && sheet.isShowing)
            val sheetApps = find(sheet.window!!.decorView, RecyclerView::class.java)!!
            assertTrue(waitUntil { sheetApps.adapter!!.itemCount == 1 })
        }
    }

    @Test
    fun asksForStorageAndSaysWhenWhatsAppIsMissing() {
        // Only the address is fixed here, because no server is started. The test relies on no
        // served data.
        System.setProperty("statussaver.server", "http://127.0.0.1/")
        val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_permission_denied).visibility)
        // The screen asks for storage during setup with request code 102, and that same code
        // carries the result back.
        assertEquals(102, shadowOf(activity).lastRequestedPermission.requestCode)
        grantStorage()
        // A result of 0 is PERMISSION_GRANTED. The denied view must hide, and with no com.whatsapp
        // package installed the error text must read "Whatsapp not installed".
        activity.onRequestPermissionsResult(102, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(0))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_permission_denied).visibility)
        assertEquals("Whatsapp not installed", activity.findViewById<TextView>(R.id.tv_error).text)
    }
}
