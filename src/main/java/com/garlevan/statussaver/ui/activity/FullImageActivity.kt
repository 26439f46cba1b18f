/*
 * Shows one image full screen and runs a banner ad beneath it. onCreate reads the image path and
 * the saved flag from the intent extras, wires each action button to a listener built from this
 * activity and a number, and has Glide decode the path into a Bitmap for FullImageTarget. The ads
 * manager is created the first time it is used and follows the activity's lifecycle. On each
 * resume a banner loads when the device is online, and it is destroyed again on pause.
 */
package com.garlevan.statussaver.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.view.TapableButton
import com.garlevan.whatsapp.statussaver.R
import unnamed.ActionClickListener
import unnamed.ActivityCallRunnable
import unnamed.AppUtils
import unnamed.BackClickListener
import unnamed.ConnectivityChecker
import unnamed.FullImageAdsListener
import unnamed.FullImageTarget
import unnamed.ItemActionClickListener
import unnamed.ItemMenuClickListener
import unnamed.ShareClickListener
import unnamed.ViewScaleAnimator

class FullImageActivity : BaseCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set from the "image_path" extra in onCreate, and stays null when the intent carries no
     * extras.
     */
    var imagePath: String? = null

    /**
     * True only when the "is_from_saved" extra is true, because getBoolean returns false for a
     * missing key.
     */
    var isFromSaved = false

    /**
     * The view lookup runs on first access, so it must not happen before setContentView in
     * onCreate.
     */
    val photoView: PhotoView by lazy { findViewById<PhotoView>(R.id.photo_view) }

    private val backButton: TapableButton by lazy { findViewById<TapableButton>(R.id.back_button) }

    private val shareButton: TapableButton by lazy { findViewById<TapableButton>(R.id.share_button) }

    private val reportButton: TapableButton by lazy { findViewById<TapableButton>(R.id.report_button) }

    private val downloadButton: TapableButton by lazy { findViewById<TapableButton>(R.id.download_button) }

    private val deleteButton: TapableButton by lazy { findViewById<TapableButton>(R.id.delete_button) }

    val bannerContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.banner_container) }

    val bannerAdView: FrameLayout by lazy { findViewById<FrameLayout>(R.id.banner_ad_view) }

    /**
     * Built with this activity and true on first access, which is usually the first onResume, and
     * reused after that until onDestroy.
     */
    val adsManager: AdsManager by lazy {
        fun adsManager0(): AdsManager {
            return AdManagerBuilder().with(this, true).build()
        }

        adsManager0()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit animation so the screen slides out to the right.
        overridePendingTransition(R.anim.nothing, R.anim.trans_right_out)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        setContentView(R.layout.activity_full_image)
        // Runs after setContentView so the inflated view tree exists to be walked.
        AppUtils.applyFontRecursively(this, window.decorView)

        backButton.setOnClickListener(BackClickListener(this, 1))
        shareButton.setOnClickListener(ShareClickListener(this, 2))
        reportButton.setOnClickListener(ActionClickListener(this, 1))
        downloadButton.setOnClickListener(ItemActionClickListener(this, 2))
        deleteButton.setOnClickListener(ItemMenuClickListener(this, 2))

        val extras = intent.extras
        if (extras != null) {
            imagePath = extras.getString("image_path")
            isFromSaved = extras.getBoolean("is_from_saved")
            // The delete action appears only for items opened from saved media. If there are no
            // extras, the layout's own visibility stays.
            deleteButton.visibility = if (!isFromSaved) View.GONE else View.VISIBLE
            // Glide decodes a Bitmap and passes it to FullImageTarget, which is given this
            // activity.
            Glide.with(this).asBitmap().load(imagePath.toString()).into(FullImageTarget(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adsManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The banner is torn down on every pause, so each return to the foreground requests a
        // fresh one in onResume.
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The context is set before isOnline so that the check runs against this activity.
        ConnectivityChecker.appContext = this
        if (ConnectivityChecker.isOnline()) {
            adsManager.loadBanner(bannerAdView, FullImageAdsListener(this))
            ViewScaleAnimator.randomAnimator.playRandom(bannerAdView)
        } else {
            // The offline path posts ActivityCallRunnable to the UI thread instead of loading a
            // banner.
            runOnUiThread(ActivityCallRunnable(this, 0))
        }
        adsManager.onResume()
    }
}
