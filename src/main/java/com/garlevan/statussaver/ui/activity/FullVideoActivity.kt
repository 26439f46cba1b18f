/*
 * Plays one video full screen with a MediaController and runs a banner ad beneath it. onCreate
 * reads the video path and the saved flag from the intent extras, wires the action buttons, and
 * starts playback. onPause stores the playback position and pauses the video. onResume seeks back
 * to that position and plays again, so playback continues after the app returns to the foreground.
 * Banner loading, teardown and the ads manager's lifecycle calls work the same way on each pause
 * and resume.
 */
package com.garlevan.statussaver.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.VideoView
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.view.TapableButton
import com.garlevan.whatsapp.statussaver.R
import unnamed.ActionClickListener
import unnamed.AppUtils
import unnamed.ConnectivityChecker
import unnamed.DeleteClickListener
import unnamed.DownloadClickListener
import unnamed.FullVideoAdListener
import unnamed.ItemActionClickListener
import unnamed.ItemMenuClickListener
import unnamed.ShowLoadedRunnable
import unnamed.ToastHelper
import unnamed.ViewActionRunnable
import unnamed.ViewScaleAnimator

class FullVideoActivity : BaseCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var videoPath: String? = null

    var isFromSaved = false

    /**
     * Playback position in milliseconds. It is 0 until the first pause, so the first onResume
     * seeks to the start. For example, a pause at 12,345 ms gives seekTo(12345) on the next
     * resume.
     */
    private var resumePosition = 0

    private val videoView: VideoView by lazy { findViewById<VideoView>(R.id.videoView) }

    private val backButton: TapableButton by lazy { findViewById<TapableButton>(R.id.back_button) }

    private val shareButton: TapableButton by lazy { findViewById<TapableButton>(R.id.share_button) }

    private val reportButton: TapableButton by lazy { findViewById<TapableButton>(R.id.report_button) }

    private val downloadButton: TapableButton by lazy { findViewById<TapableButton>(R.id.download_button) }

    private val deleteButton: TapableButton by lazy { findViewById<TapableButton>(R.id.delete_button) }

    val bannerContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.banner_container) }

    val bannerAdView: FrameLayout by lazy { findViewById<FrameLayout>(R.id.banner_ad_view) }

    /**
     * Created on first access with this activity and true, which is usually in onResume, and kept
     * until onDestroy.
     */
    val adsManager: AdsManager by lazy {
        fun adsManager0(): AdsManager {
            return AdManagerBuilder().with(this, true).build()
        }

        adsManager0()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.trans_right_out)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        setContentView(R.layout.activity_full_video)
        AppUtils.applyFontRecursively(this, window.decorView)

        // Calls onBackPressed directly, so the back button also plays the slide-right exit
        // animation.
        backButton.setOnClickListener { onBackPressed() }
        shareButton.setOnClickListener(ItemActionClickListener(this, 3))
        reportButton.setOnClickListener(ItemMenuClickListener(this, 3))
        downloadButton.setOnClickListener(DownloadClickListener(this, 1))
        deleteButton.setOnClickListener(DeleteClickListener(this, 1))

        val extras = intent.extras
        if (extras != null) {
            videoPath = extras.getString("video_path")
            isFromSaved = extras.getBoolean("is_from_saved")
            // The delete action is shown only when the video came from saved media.
            deleteButton.visibility = if (!isFromSaved) View.GONE else View.VISIBLE
            val mediaController = MediaController(this)
            // Anchoring places the playback controls over the video view.
            mediaController.setAnchorView(videoView)
            videoView.setVideoURI(Uri.parse(videoPath))
            videoView.setMediaController(mediaController)
            // onResume runs right after onCreate and seeks to resumePosition, which is still 0,
            // then starts again. The first playback therefore begins at the start.
            videoView.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adsManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The position is read before pausing so the next onResume can restore it.
        resumePosition = videoView.currentPosition
        // Uses the guarded pause below, so it only acts if the video is playing.
        pauseIfPlaying()
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This activity becomes the checker's context before isOnline is called.
        ConnectivityChecker.appContext = this
        if (ConnectivityChecker.isOnline()) {
            adsManager.loadBanner(bannerAdView, FullVideoAdListener(this))
            ViewScaleAnimator.randomAnimator.playRandom(bannerAdView)
        } else {
            // When offline, ShowLoadedRunnable is posted to the UI thread instead of loading a
            // banner.
            runOnUiThread(ShowLoadedRunnable(this, 3))
        }
        // Seeks before start so playback continues from the stored position instead of the
        // beginning.
        videoView.seekTo(resumePosition)
        videoView.start()
        adsManager.onResume()
    }

    /** The banner listener's load and failure both end here: the banner area shows. */
    fun hideProgressBar() = ViewActionRunnable(this, 11).run()

    /** Saving the video failed. */
    fun showResult() = ToastHelper.makeErrorToast(this, "Video save fail :/").show()

    /**
     * pause is called only while the video is playing, so a stopped or unprepared video is left
     * alone.
     */
    fun pauseIfPlaying() {
        if (videoView.isPlaying) {
            videoView.pause()
        }
    }
}
