/*
 * Presents the storage-access request screen. onCreate wires the toolbar, the allow and deny
 * buttons and the linked terms and privacy text, while the lifecycle callbacks tear down and
 * reload a banner ad in bannerAdView. Permission results reach permissionCallback through
 * onRequestPermissionsResult. Its onPermissionsGranted swaps the texts, locks both buttons and
 * starts a TimedAnimation whose completion, via delayCallback, posts a runnable on the shared
 * main-thread handler one second later. onDestroy empties that handler so a pending runnable
 * cannot fire after the activity is gone, and showLoaded and showLoadedFailed show or hide the
 * banner area.
 */
package com.garlevan.statussaver.ui.activity

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.view.TapableButton
import com.garlevan.whatsapp.statussaver.R
import unnamed.AllowAccessClickListener
import unnamed.AppMessage
import unnamed.AppUtils
import unnamed.BannerLoadListener
import unnamed.ConnectivityChecker
import unnamed.DenyAccessClickListener
import unnamed.NavigationClickListener
import unnamed.PrivacyPolicySpan
import unnamed.StartupRunnable
import unnamed.StoragePermissionHelper
import unnamed.TermsOfServiceSpan
import unnamed.TimedAnimation
import unnamed.ViewActionRunnable
import unnamed.ViewScaleAnimator

class PermissionsActivity: BaseCompatActivity() {

    /**
     * Every view below is looked up lazily on first access, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val toolbar: Toolbar by lazy {  findViewById<Toolbar>(R.id.toolbar) }
    val checkAcceptText: TextView by lazy { findViewById<TextView>(R.id.checkBoxAcceptText) }
    private val permissionLabel: TextView by lazy { findViewById<TextView>(R.id.permission_label_text) }
    private val permissionBody: TextView by lazy { findViewById<TextView>(R.id.permission_body_text) }
    val allowAccessButton: TapableButton by lazy {
        findViewById<TapableButton>(R.id.allow_access_button) }
    val denyAccessButton: TapableButton by lazy {
        findViewById<TapableButton>(R.id.deny_access_button) }
    private val alertParent: LinearLayout by lazy { findViewById<LinearLayout>(R.id.alert_parent) }
    private val permissionLogo: ImageView by lazy {
        findViewById<ImageView>(R.id.permission_logo) }
    private val bannerContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.banner_container)}
    private val bannerAdView: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.banner_ad_view)}

    private val adsManager: AdsManager by lazy { AdManagerBuilder().with(this, true).build() }
    /**
     * The granted-state animation and its delayed follow-up share this main-looper handler;
     * onDestroy empties it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The screen leaves with a slide-out transition, and finishAffinity also finishes the
     * activities beneath this one with the same affinity, so back exits instead of returning to an
     * earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing,R.anim.trans_right_out)
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out)
        setContentView(R.layout.activity_permissions)
        AppUtils.applyFontRecursively(this,window.decorView)
        setSupportActionBar(toolbar)
        if(supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            if (supportActionBar != null) {
                supportActionBar?.setTitle(resources.getString(R.string.permission_required_label))
            }
        }
        allowAccessButton.setOnClickListener(AllowAccessClickListener(this, 2))
        denyAccessButton.setOnClickListener(DenyAccessClickListener(this, 2))
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 3))
        val termsOfServiceText = resources.getString(R.string.terms_label)
        val privacyPolicyText = resources.getString(com.garlevan.whatsapp.statussaver.R.string.privacy_policy_label);
        // The rationale string is a format pattern whose placeholder receives the app name.
        permissionBody.text = String.format(resources.getString(
            R.string.permission_storage_rationale_msg),
            resources.getString(com.garlevan.whatsapp.statussaver.R.string.app_name))
        // The white link color applies to the clickable spans set next, and the two arrays are
        // passed in matching order: the terms label with the terms span, then the privacy label
        // with the privacy span.
        checkAcceptText.setLinkTextColor(Color.WHITE)
        AppUtils.setClickableSpans(checkAcceptText, arrayOf(termsOfServiceText, privacyPolicyText),
            arrayOf<ClickableSpan>(TermsOfServiceSpan(this, termsOfServiceText), PrivacyPolicySpan(this,
            privacyPolicyText)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending callback and message, including the runnable that
        // delayCallback posts, so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        adsManager.destroyBanner()
        adsManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The banner is torn down on each pause and rebuilt in onResume, so a paused screen holds
        // no live banner.
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The static context is refreshed on each resume just before isOnline is read.
        ConnectivityChecker.appContext = this
        if (ConnectivityChecker.isOnline()) {
            // Any earlier banner is destroyed before loading, so repeated resumes do not stack
            // banners; the load listener is given this activity.
            adsManager.destroyBanner()
            adsManager.loadBanner(bannerAdView, BannerLoadListener(this))
            ViewScaleAnimator.randomAnimator.playRandom(bannerAdView)
        } else {
            runOnUiThread(StartupRunnable(this,8))
        }
        adsManager.onResume()
    }

    /**
     * This object is created during construction, before any view is inflated, but its overrides
     * touch views and delayCallback only when they are invoked later, after onCreate.
     */
    val permissionCallback = object : StoragePermissionHelper(this@PermissionsActivity,
        activityResultLauncher) {
            // Shows a 3000 ms message inside alertParent, then stops the allow button's progress
            // and re-enables it so another tap is possible.
            override fun onPermissionsReady() {
                AppMessage(this@PermissionsActivity).apply {
                    duration = 3000
                    parentView = alertParent
                    message = resources.getString(R.string.permission_access_msg)
                }.show()
                allowAccessButton.hideProgress()
                allowAccessButton.setEnableButton(true)
            }

            // Switches the screen to the granted state and plays the check mark before moving on
            override fun onPermissionsGranted() {
                permissionLabel.text = resources.getString(R.string.alert_title_success_label)
                permissionLabel.setTextColor(ContextCompat.getColor(this@PermissionsActivity,
                    com.garlevan.whatsapp.statussaver.R.color.colorAccent))
                permissionBody.text = resources.getString(R.string.storage_permission_granted_msg)
                allowAccessButton.hideProgress()
                // Both buttons are disabled, so no further request or denial can start while the
                // check plays.
                allowAccessButton.setEnableButton(false)
                denyAccessButton.setEnableButton(false)
                // Above KitKat the animated check plays in the image while the static circle set
                // below becomes its background; the drawable is cast to Animatable so
                // TimedAnimation can start it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    permissionLogo.setImageResource(R.drawable.animated_check)
                    TimedAnimation(permissionLogo.drawable as Animatable, handler,
                        delayCallback).startTimed()
                }
                permissionLogo.background = AppCompatResources.getDrawable(this@PermissionsActivity,
                    R.drawable.ic_check_circle_50dp)
                // The versions that skip the animated check above get the same delayCallback here.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) TimedAnimation(null, handler, delayCallback).startTimed()
            }
        }

    /**
     * Results are forwarded unchanged to permissionCallback so the helper can act on them.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs when the check animation ends and posts ViewActionRunnable one second later on the
     * shared handler; for example, an animation ending at time t fires the runnable at t + 1000 ms
     * unless onDestroy cleared it first.
     */
    private val delayCallback = object : TimedAnimation.Callback2 {
            override fun onComplete() {
                handler.postDelayed(ViewActionRunnable(this@PermissionsActivity, 14), 1000)
            }
    }

    companion object {
        const val initialFlag = 0
    }

    /** The banner loaded: its container shows. */
    fun showLoaded() {
        bannerContainer.visibility = View.VISIBLE
        bannerAdView.visibility = View.VISIBLE
    }

    /** No banner (failed, or offline): its container leaves the screen. */
    fun showLoadedFailed() {
        bannerContainer.visibility = View.GONE
    }
}
