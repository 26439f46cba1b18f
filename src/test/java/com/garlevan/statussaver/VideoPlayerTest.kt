/*
 * Drives the video player activity under Robolectric with a path to b.mp4 in the status folder and
 * checks what the player and its menu do. The open helper builds the launch intent, with an index
 * of 3 and the saved flag set, and runs the activity through setup. One test plays the file, then
 * saves, shares and reposts it from the menu in that order. The other deletes it by confirming the
 * dialog and reads back the result the activity hands back.
 */
package com.garlevan.statussaver

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.VideoView
import com.afollestad.easyvideoplayer.EasyVideoPlayer
import com.garlevan.statussaver.ui.activity.VideoPlayerActivity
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.FileUtils
import java.io.File

/** J33: the video player of another version plays its video, saves, shares, reposts and deletes it. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and the player's
     * source are in place on return; the index 3 put here is the value the delete test expects
     * back.
     */
    private fun open(path: String) = Robolectric.buildActivity(VideoPlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("index", 3).putExtra("video_src", path).putExtra("is_from_saved", true)).setup().get()

    @Test
    fun playsSavesSharesAndReposts() {
        forgetFileProviderRoots()
        val path = File(statusFolder(), "b.mp4").absolutePath
        val activity = open(path)
        val player = activity.findViewById<EasyVideoPlayer>(R.id.player)
        // The shadow of the inner VideoView records the URI it was given, so the file's URI must
        // match it exactly as a string.
        assertEquals(Uri.fromFile(File(path)).toString(), shadowOf(find(player, VideoView::class.java)).videoURIString)
        // A click on the player view starts playback when it is not playing.
        player.performClick()
        assertTrue(player.isPlaying)

        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        // The copy in the save folder must hold the text "b.mp4", so a save that makes an empty or
        // different file fails here.
        assertEquals("b.mp4", File(FileUtils.getSaveFolder(), "b.mp4").readText())
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        // Share is expected to start a chooser, so the MIME type is read from the intent wrapped
        // in EXTRA_INTENT.
        assertEquals("video/*", started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // Sharing must also pause the video that the click above started.
        assertFalse(player.isPlaying)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_repost))
        assertEquals("com.whatsapp", started()!!.`package`)
    }

    @Test
    fun deleteRemovesTheVideoAndReturnsItsIndex() {
        val file = File(statusFolder(), "b.mp4")
        val activity = open(file.absolutePath)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        // Nothing is deleted until the positive button of the confirmation dialog is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        later(0)
        assertFalse(file.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result must carry back the index from the launch intent, 3; the default of 0 makes a
        // missing extra fail.
        assertEquals(3, shadowOf(activity).resultIntent.getIntExtra("index", 0))
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_video_deleted", false))
        assertTrue(activity.isFinishing)
    }
}
