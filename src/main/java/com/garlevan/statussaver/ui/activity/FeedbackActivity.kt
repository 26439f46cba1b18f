/*
 * Feedback form screen with email, subject and description fields and a log checkbox. It shares
 * the about screen's bouncing toolbar icon and its banner that loads on resume and is destroyed on
 * pause. updateSubmitState switches the submit button between an active state, with a click
 * listener, and a busy state that shows progress and has no listener. onCreate leaves the button
 * active. hideProgressBar and hideBanner are public hooks that react to the banner outcome.
 */
package com.garlevan.statussaver.ui.activity

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.view.CenteredToolbar
import com.garlevan.statussaver.view.TapableButton
import com.garlevan.whatsapp.statussaver.R

import unnamed.ActivityActionRunnable
import unnamed.ActivityClickListener
import unnamed.AdIconClickListener
import unnamed.ConnectivityChecker
import unnamed.DispatchRunnable
import unnamed.FeedbackAdListener
import unnamed.NavigationClickListener
import unnamed.RandomYoYoAnimator
import unnamed.AppUtils.Companion.applyFontRecursively

class FeedbackActivity : BaseCompatActivity() {

    /**
     * Built lazily with this activity; the lifecycle overrides forward resume, pause and destroy
     * to it.
     */
    val adsManager: AdsManager by lazy {
        (AdManagerBuilder().with(this, true)).build()
    }

    val bannerAdView: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.banner_ad_view)
    }
    val bannerContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.banner_container)
    }
    private val submitButton: TapableButton by lazy {
        findViewById<TapableButton>(R.id.submit_button)
    }
    val logCheckBox: CheckBox by lazy {
        findViewById<CheckBox>(R.id.log_checkbox)
    }

    /**
     * Inflated with no parent so the menu can host it as an action view; the animation call in
     * onCreate is what first creates it.
     */
    private val adIcon: ImageView by lazy {
        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.animated_ad_view, null) as ImageView
    }

    /**
     * Stays null if starting the bounce throws; onDestroy uses a safe call for that reason.
     */
    private var adIconAnimation: YoYo.YoYoString? = null

    val emailField: EditText by lazy {
        findViewById<EditText>(R.id.email_edittext)
    }
    val subjectField: EditText by lazy {
        findViewById<EditText>(R.id.subject_edittext)
    }
    val descField: EditText by lazy {
        findViewById<EditText>(R.id.description_edittext)
    }

    private val toolbar: CenteredToolbar by lazy {
        findViewById<CenteredToolbar>(R.id.toolbar)
    }

    /**
     * true installs ActivityClickListener with code 1, hides progress and enables the button.
     * false clears the listener so taps do nothing while progress shows.
     */
    fun updateSubmitState(enable: Boolean) {
        if (enable) {
            submitButton.setOnClickListener(ActivityClickListener(this, 1))
            submitButton.hideProgress()
            submitButton.setEnableButton(true)
        } else {
            submitButton.setOnClickListener(null)
            submitButton.showProgress()
            submitButton.setEnableButton(false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so this pair replaces the default exit transition.
        overridePendingTransition(R.anim.nothing, R.anim.trans_right_out)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        setContentView(R.layout.activity_feedback)
        applyFontRecursively(this, window.decorView)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_return_arrow)
            supportActionBar?.title = resources!!.getString(R.string.feedback_label)
            // Installed only inside the action-bar check, so the custom navigation handler is set
            // only when an action bar exists.
            toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
        }
        try {
            adIconAnimation = YoYo.with(Techniques.Bounce)
                .duration(700)
                .repeat(-1)
                .playOn(adIcon)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        adIcon.setOnClickListener(AdIconClickListener(this, 0))
        // The button starts active; a caller passes false to show the busy state.
        updateSubmitState(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val adsItem = menu.findItem(R.id.action_ads)
        // The same animated adIcon instance, placed into the ads menu item.
        adsItem.actionView = adIcon
        adsItem.isVisible = true
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        adIconAnimation?.stop()
        adsManager.destroyBanner()
        adsManager.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed so it gets the same exit transition as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // false lets other handlers process any other item.
        return false
    }

    override fun onPause() {
        super.onPause()
        // Dropped on each pause; onResume loads a new banner.
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, before isOnline is asked; when offline,
        // ActivityActionRunnable with code 5 is posted instead.
        ConnectivityChecker.appContext = this
        if (ConnectivityChecker.isOnline()) {
            // playRandom runs as soon as loadBanner returns, whatever the load's outcome.
            adsManager.loadBanner(bannerAdView, FeedbackAdListener(this))
                .apply {
                    RandomYoYoAnimator.playRandom(bannerAdView)
                }
        } else runOnUiThread(ActivityActionRunnable(this, 5))
        adsManager.onResume()
    }

    /**
     * Fetched from the system only on first access.
     */
    val telephonyManager: TelephonyManager by lazy {
        (getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** The banner loaded (or failed): the banner area shows. */
    fun hideProgressBar() = DispatchRunnable(this, 4).run()

    /** Offline: no banner, so its area leaves the screen. */
    fun hideBanner() {
        // GONE removes the container from layout, so the banner area takes no space.
        bannerContainer.visibility = View.GONE
    }
}
