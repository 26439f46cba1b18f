/*
 * Opens FullImageActivity and FullVideoActivity through intents that carry the file path and the
 * is_from_saved flag, then presses their buttons through tap. A save is checked by reading the
 * copy in FileUtils.getSaveFolder(). A share is checked through the chooser's wrapped intent and
 * its content URI authority, and a repost through an intent aimed at the com.whatsapp package.
 * Further tests cover the failure toast from SaveResultCallback and a video resuming at its
 * position after pause and resume.
 */
package com.garlevan.statussaver

import android.content.Intent
import android.net.Uri
import android.view.View
import com.garlevan.statussaver.ui.activity.FullImageActivity
import com.garlevan.statussaver.ui.activity.FullVideoActivity
import com.garlevan.whatsapp.statussaver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import unnamed.FileUtils
import unnamed.SaveResultCallback
import java.io.File

/** J12–J16: full-screen image and video, with save, share and repost. */
@RunWith(RobolectricTestRunner::class)
class FullScreenTest {
    // Environment.DIRECTORY_DCIM made absolute, under external storage: on a device the process
    // starts in "/", here in the build's folder.
    private val saved get() = FileUtils.getSaveFolder()

    @org.junit.Before
    fun roots() = forgetFileProviderRoots()

    @Test
    fun imageIsSavedSharedAndReposted() {
        val path = File(statusFolder(), "a.jpg").absolutePath
        val intent = Intent(RuntimeEnvironment.getApplication(), FullImageActivity::class.java)
            .putExtra("image_path", path).putExtra("is_from_saved", false)
        val activity = Robolectric.buildActivity(FullImageActivity::class.java, intent).setup().get()
        // Opened with is_from_saved false, so delete stays hidden; the video test passes true and
        // expects it visible.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.delete_button).visibility)

        tap(activity, R.id.download_button)
        // The expected content equals the file name, so the status file is expected to hold its
        // own name as text, and the copy must keep those bytes.
        assertEquals("a.jpg", File(saved, "a.jpg").readText())

        tap(activity, R.id.share_button)
        // started() returns the chooser; the share intent itself travels inside it as
        // EXTRA_INTENT.
        val share = started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        // The stream is a content URI under the app's provider authority, not a raw file path.
        assertEquals("com.garlevan.whatsapp.statussaver.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        tap(activity, R.id.report_button)
        val repost = started()!!
        assertEquals("com.whatsapp", repost.`package`)
        assertEquals("image/*", repost.type)
    }

    @Test
    fun videoIsSharedRepostedAndSavedAndBackLeaves() {
        val path = File(statusFolder(), "b.mp4").absolutePath
        val intent = Intent(RuntimeEnvironment.getApplication(), FullVideoActivity::class.java)
            .putExtra("video_path", path).putExtra("is_from_saved", true)
        val activity = Robolectric.buildActivity(FullVideoActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.delete_button).visibility)

        tap(activity, R.id.share_button)
        assertEquals("video/*", started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        tap(activity, R.id.report_button)
        assertEquals("com.whatsapp", started()!!.`package`)
        tap(activity, R.id.download_button)
        // Saving comes after share and repost here, so those taps must leave the source file in
        // place for the copy to read back as "b.mp4".
        assertEquals("b.mp4", File(saved, "b.mp4").readText())

        tap(activity, R.id.back_button)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSaveThatEndsWithAnExceptionIsReportedAsFailed() {
        // This intent has no is_from_saved extra and only a bare relative path, because the
        // activity only has to exist for SaveResultCallback to use.
        val intent = Intent(RuntimeEnvironment.getApplication(), FullImageActivity::class.java).putExtra("image_path", "x.jpg")
        val activity = Robolectric.buildActivity(FullImageActivity::class.java, intent).setup().get()
        // A DONE status paired with an exception must still be reported as a failure, so the error
        // outweighs the status.
        SaveResultCallback(activity).invoke(FileUtils.ScanStatus.DONE, java.io.IOException("disk full"))
        later(10)
        // The toast uses a custom view, so its text is read from toast_text inside that view.
        assertEquals("Image save fail :/", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text)
    }

    @Test
    fun aVideoPlaysOnWhenItsScreenComesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullVideoActivity::class.java)
            .putExtra("video_path", File(statusFolder(), "b.mp4").absolutePath)
        val screen = Robolectric.buildActivity(FullVideoActivity::class.java, intent).setup()
        val video = screen.get().findViewById<android.widget.VideoView>(R.id.videoView)
        video.seekTo(1500)
        // Pausing and resuming through the controller must leave the video playing at the 1500 ms
        // it was seeked to.
        screen.pause().resume()
        assertTrue(video.isPlaying)
        assertEquals(1500, video.currentPosition)
    }

    /**
     * Every tap is followed by later(500), so whatever the click sets off has time to run before
     * the caller asserts.
     */
    private fun tap(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        later(500)
    }
}
