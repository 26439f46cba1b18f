/*
 * Builds StoryStatusActivity over the folder from statusFolder(). It checks that the photo and the
 * video end up in separate lists and tabs. It then taps the first row of each list and reads the
 * intent that the tap started. The folder also holds c.txt, which must land in neither list.
 */
package com.garlevan.statussaver

import android.content.Intent
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.garlevan.statussaver.ui.activity.FullImageActivity
import com.garlevan.statussaver.ui.activity.FullVideoActivity
import com.garlevan.statussaver.ui.activity.StoryStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** J10, J11: the WhatsApp status folder is sorted into a Photos and a Videos tab; a tap opens it full screen. */
@RunWith(RobolectricTestRunner::class)
class StatusesTest {

    @Test
    fun statusesFillThePhotosAndVideosTabsAndATapOpensThem() {
        val folder = statusFolder()
        val activity = Robolectric.buildActivity(StoryStatusActivity::class.java).setup().get()
        // The pager adapter is the signal that scanning is done. Both lists are read only after it
        // is set.
        assertTrue(waitUntil { activity.viewPager.adapter != null })
        assertEquals(listOf("a.jpg"), activity.savedStories.map { it.filePath })
        assertEquals(listOf("b.mp4"), activity.stories.map { it.filePath })
        assertEquals(2, activity.tabLayout.tabCount)
        assertFalse(activity.loadingProgressBar.isShown)

        // The list reached through adStateListener is the photo tab's, and the one reached through
        // pageTransformer is the video tab's, as the started intents below show.
        tapFirst(activity.adStateListener!!.recyclerView!!)
        val image = started()!!
        assertEquals(FullImageActivity::class.java.name, image.component!!.className)
        assertEquals(File(folder, "a.jpg").absolutePath, image.getStringExtra("image_path"))
        // The default of true makes a missing extra fail, so is_from_saved must be present and
        // false for a status-folder item.
        assertFalse(image.getBooleanExtra("is_from_saved", true))

        tapFirst(activity.pageTransformer!!.recyclerView!!)
        val video = started()!!
        assertEquals(FullVideoActivity::class.java.name, video.component!!.className)
        assertEquals(File(folder, "b.mp4").absolutePath, video.getStringExtra("video_path"))
    }

    private fun tapFirst(list: RecyclerView) {
        // Without measure and layout the RecyclerView has no child views to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        // 500 ms of looper time lets the start triggered by the click run before started() reads
        // it.
        later(500)
    }
}

/** A WhatsApp status folder holding a photo, a video and a file that is neither. */
fun statusFolder(): File {
    val folder = File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses")
    folder.mkdirs()
    // Each file's content is just its own name.
    for (name in listOf("a.jpg", "b.mp4", "c.txt")) File(folder, name).writeText(name)
    return folder
}
