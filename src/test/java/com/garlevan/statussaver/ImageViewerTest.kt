/*
 * Opens ImageViewerActivity with a parcelable list of Stories built from files, starting at index
 * 0 with is_from_saved true and a play flag. The paging test checks that previous and next wrap
 * around the ends and that save copies the page shown into FileUtils.getSaveFolder(). It also
 * checks that a confirmed delete removes only that file and returns RESULT_OK with its index.
 * Other tests check that saving a file from savedFolder() keeps its content and that the slideshow
 * advances pages until it is paused.
 */
package com.garlevan.statussaver

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garlevan.statussaver.ui.activity.ImageViewerActivity
import com.garlevan.statussaver.ui.model.Stories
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
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.FileUtils
import java.io.File

/** J32: the image pager of another version pages through its images, plays them as a slideshow, saves one and deletes the one shown. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {

    private fun open(files: List<File>, play: Boolean): ImageViewerActivity {
        // Each Stories gets its list position as the first argument and the file's modification
        // time as the last, with null in the third.
        val items = ArrayList(files.mapIndexed { i, f -> Stories(i, f.absolutePath, null, f.lastModified()) })
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity::class.java).putExtra("index", 0)
            .putExtra("is_from_saved", true).putExtra("play", play).putParcelableArrayListExtra("image_items", items)
        return Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
    }

    @Test
    fun pagesSavesAndDeletesTheImageShown() {
        val folder = statusFolder()
        val files = listOf("a.jpg", "d.jpg", "e.jpg").map { File(folder, it).apply { writeText(it) } }
        val activity = open(files, false)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.count)

        activity.findViewById<View>(R.id.rlPrevious).performClick()
        // Previous from page 0 wraps to the last page, index 2 of 3.
        assertEquals(2, pager.currentItem)
        activity.findViewById<View>(R.id.rlNext).performClick()
        later(1000)
        // Next from the last page wraps back to 0; later(1000) lets the page change settle before
        // it is read.
        assertEquals(0, pager.currentItem)
        activity.findViewById<View>(R.id.rlNext).performClick()
        later(1000)
        assertEquals(1, pager.currentItem)

        activity.findViewById<View>(R.id.rlSave).performClick()
        // Page 1 is d.jpg, whose content is its own name, so the saved copy must read "d.jpg".
        assertEquals("d.jpg", File(FileUtils.getSaveFolder(), "d.jpg").readText())

        activity.findViewById<View>(R.id.rlDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming delete finishes the activity; finishing is polled rather than assumed to
        // happen at once.
        assertTrue(waitUntil { activity.isFinishing })
        assertFalse(files[1].exists())
        assertTrue(files[0].exists() && files[2].exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result reports index 1, the page that was shown and deleted, together with
        // is_image_deleted set to true.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("index", -1))
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_image_deleted", false))
    }

    @Test
    fun savingASavedImageKeepsItsBytes() {
        // Saving an image taken from savedFolder() must leave that file's text unchanged.
        val saved = File(savedFolder(), "s.jpg")
        open(listOf(saved), false).findViewById<View>(R.id.rlSave).performClick()
        later(10)
        assertEquals("s.jpg", saved.readText())
    }

    @Test
    fun theSlideshowTurnsThePagesUntilPaused() {
        val activity = open(listOf("a.jpg", "b.mp4").map { File(statusFolder(), it) }, true)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_pause).visibility)
        // The slideshow must advance on its own to index 1, the mp4 entry.
        assertTrue(waitUntil { pager.currentItem == 1 })
        // Pausing swaps the pause button for the slideshow button.
        activity.findViewById<View>(R.id.btn_pause).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_pause).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_slideshow).visibility)
    }
}
