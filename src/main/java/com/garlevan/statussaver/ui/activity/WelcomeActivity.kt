/*
 * Runs the welcome screen: a toolbar with a centred title, an acceptance text whose two labels
 * become clickable spans, an accept button and a banner ad area. onCreate inflates the layout and
 * wires the listeners and spans, each built with the activity itself, so those objects can reach
 * its public views and methods. onPause and onDestroy both destroy the banner, so each onResume
 * starts without one. onResume loads a new banner only when ConnectivityChecker reports the device
 * online, and otherwise runs a fallback action on the UI thread.
 */
package com.garlevan.statussaver.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.ClickableSpan
import android.widget.FrameLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.view.CenteredToolbar
import com.garlevan.statussaver.view.TapableButton
import com.garlevan.whatsapp.statussaver.R

import unnamed.AcceptClickListener
import unnamed.AgreementLinkSpan
import unnamed.AppUtils
import unnamed.BannerFallbackAction
import unnamed.DispatchRunnable
import unnamed.UiRunnable
import unnamed.ConnectivityChecker
import unnamed.NavigationClickListener
import unnamed.ViewScaleAnimator
import unnamed.WebLinkSpan
import unnamed.WelcomeAdListener

class WelcomeActivity : BaseCompatActivity() {

        /**
         * Like the other lazy views, this must first be read after setContentView, or findViewById
         * finds nothing and the non-null property fails.
         */
        private val toolbar: CenteredToolbar by lazy {
            findViewById(R.id.toolbar)
        }

        private val logoImage: ImageView by lazy {
            findViewById(R.id.logo_imageview)
        }

        val acceptText: TextView by lazy {
            findViewById(R.id.checkBoxAcceptText)
        }

        val acceptButton: TapableButton by lazy {
            findViewById(R.id.accept_button)
        }

        /**
         * Bound to the main looper; onDestroy clears everything still queued on it.
         */
        val mainHandler = Handler(Looper.getMainLooper())


        private val bannerContainer: LinearLayout by lazy { findViewById(R.id.banner_container) }
        val bannerAdView: FrameLayout by lazy { findViewById(R.id.banner_ad_view) }
        /**
         * Built on first use, so the first lifecycle call that touches it creates it with this
         * activity.
         */
        val adsManager: AdsManager by lazy { AdManagerBuilder().with(this, true).build() }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The enter transition is set before the layout is inflated.
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            setContentView(R.layout.activity_welcome)

            val rootView = this@WelcomeActivity.window.decorView
            // Runs after setContentView, so the font reaches every inflated view under the decor
            // view.
            AppUtils.applyFontRecursively(this@WelcomeActivity, rootView)


            setSupportActionBar(toolbar)

            if (supportActionBar != null) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowTitleEnabled(true)

                val title = getResources().getString(R.string.welcome_label)
                // The title goes through the action bar to the toolbar, whose setTitle override
                // puts it in its own centred TextView.
                supportActionBar?.setTitle(title)
            }



            val agreementLabel = getResources().getString(R.string.terms_label)
            val policyLabel = getResources().getString(R.string.privacy_policy_label)
            val agreementLink = AgreementLinkSpan(this, agreementLabel)
            val policyLink = WebLinkSpan(this, policyLabel)

            acceptText.setLinkTextColor(Color.WHITE)
            // Labels and spans pair by array position: the terms label gets agreementLink and the
            // privacy label gets policyLink.
            AppUtils.setClickableSpans(acceptText, arrayOf(agreementLabel, policyLabel), arrayOf<ClickableSpan>(agreementLink, policyLink))


            toolbar.setNavigationOnClickListener(NavigationClickListener(this, 6))

            acceptButton.setOnClickListener(AcceptClickListener(this, 6))
        }


    public override fun onBackPressed() {
        super.onBackPressed()

        // The exit slide replaces the default transition after the standard back handling.
        overridePendingTransition(R.anim.nothing, R.anim.trans_right_out)
        finish()
    }

        override fun onDestroy() {
            super.onDestroy()
            // Passing null removes every pending callback and message, so nothing posted here runs
            // after the activity is gone.
            mainHandler.removeCallbacksAndMessages(null)
            adsManager.destroyBanner()
            adsManager.onDestroy()
        }

        override fun onPause() {
            super.onPause()
            // The banner is dropped on every pause; onResume loads a fresh one.
            adsManager.destroyBanner()
            adsManager.onPause()
        }


    override fun onResume() {
        super.onResume()

        // The checker reads this static context, so it is set before isOnline is asked.
        ConnectivityChecker.context = this

        if (ConnectivityChecker.isOnline()) {
            // Any earlier banner is removed first, so only the newly loaded one stays attached.
            adsManager.destroyBanner()

            adsManager.loadBanner(
                this.bannerAdView,
                WelcomeAdListener(this)
            )

            // Play the animator on the banner ad view
            ViewScaleAnimator.playRandom(this.bannerAdView)
        }
        else {
            // Offline, no load is attempted; the fallback action is posted to the UI thread
            // instead.
            this.runOnUiThread(BannerFallbackAction(this, 0))
        }

        // The manager's resume runs on both paths, online or not.
        adsManager.onResume()
    }


    companion object {
        const val DEFAULT_INDEX = 0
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

        /**
         * Runs the runnable at once on the calling thread; it is not posted.
         */
        fun openHome() = DispatchRunnable(this, 10).run()

        fun openRequestPermission() = UiRunnable(this, 8).run()
}
