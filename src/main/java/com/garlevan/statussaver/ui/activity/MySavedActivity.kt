/*
 * Shows the user's saved statuses in tabs when storage permission is held, and otherwise a
 * permission-denied panel with an allow button. updatePermissionState picks between the two and
 * starts SavedStatusScanTask. It runs in onCreate and again each time the app-wide eventHandler
 * fires. When permissionHandler reports a grant, the panel switches to a success state with a
 * check animation, and its completion posts MySavedDelayedRunnable on the main-thread handler.
 * Banner ads load on resume only while ConnectivityChecker reports online, are destroyed on pause,
 * and handler callbacks are cleared on destroy.
 */
package com.garlevan.statussaver.ui.activity

import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.garlevan.statussaver.StatusSaverApp
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.ui.model.Stories
import com.garlevan.statussaver.view.TapableButton
import com.garlevan.whatsapp.statussaver.R

import unnamed.AppUtils
import unnamed.ClickType
import unnamed.NavigationClickListener
import unnamed.ConnectivityChecker
import unnamed.AppMessage
import unnamed.MySavedAdsListener
import unnamed.MySavedClickListener
import unnamed.MySavedDelayedRunnable
import unnamed.MySavedRunnable
import unnamed.SavedStatusScanTask
import unnamed.StoragePermissionHelper
import unnamed.AlbumFragment
import unnamed.TimedAnimation
import unnamed.VideosFragment
import unnamed.ViewScaleAnimator

class MySavedActivity : BaseCompatActivity() {

    /**
     * Each view below is looked up with findViewById on first access, so none may be read before
     * setContentView runs in onCreate.
     */
    val toolbar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    val loadingProgressBar: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.loading_progress_bar)
    }

    val permissionDeniedView: View by lazy {
        findViewById<View>(R.id.view_permission_denied)
    }

    val permissionLabelText: TextView by lazy {
        findViewById<TextView>(R.id.permission_label_text)
    }

    val permissionBodyText: TextView by lazy {
        findViewById<TextView>(R.id.permission_body_text)
    }

    val allowAccessButton: TapableButton by lazy {
        findViewById<TapableButton>(R.id.allow_access_button)
    }

    val alertParent: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.alert_parent)
    }

    private val permissionLogo: ImageView by lazy {
        findViewById<ImageView>(R.id.permission_logo)
    }

    val tabLayout: TabLayout by lazy {
        findViewById<TabLayout>(R.id.tab_layout)
    }

    val viewPager: ViewPager by lazy {
        findViewById<ViewPager>(R.id.view_pager)
    }

    /**
     * When this is null, onCreate registers no event handler and onDestroy has nothing to clear.
     */
    val appProvider: StatusSaverApp? by lazy {
        StatusSaverApp.instance
    }

    val bannerContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.banner_container)
    }

    val bannerAdView: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.banner_ad_view)
    }

    /**
     * Built on first access, which is the first lifecycle call that touches it, usually onResume
     * or onPause.
     */
    val adsManager: AdsManager by lazy {
        AdManagerBuilder()
                .with(this, true)
                .build()
    }

    /**
     * Created during field initialisation with the base class's activityResultLauncher; permission
     * results reach it only through the forwarding in onRequestPermissionsResult.
     */
    val permissionHandler: StoragePermissionHelper = object : StoragePermissionHelper(this@MySavedActivity, activityResultLauncher) {


            // Shows a 3000 ms message inside alertParent, then stops the allow button's progress
            // and re-enables it so the user can press it again.
            override fun onPermissionsReady() {
                AppMessage(this@MySavedActivity).apply {
                    duration = 3000
                    parentView = alertParent
                    message = resources.getString(R.string.permission_access_msg)
                    show()
                }
                allowAccessButton.apply {
                    hideProgress()
                    setEnableButton(true)
                }
            }

            // Turns the denied panel into a success panel in the accent colour and disables the
            // allow button, so a second request cannot start.
            override fun onPermissionsGranted() {
                permissionLabelText.apply {
                    text = resources.getString(R.string.alert_title_success_label)
                    setTextColor(ContextCompat.getColor(this@MySavedActivity, R.color.colorAccent))

                }
                permissionBodyText.text = resources.getString(R.string.storage_permission_granted_msg)

                allowAccessButton.also {
                    it.hideProgress()
                    it.setEnableButton(false)
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    permissionLogo.setImageResource(R.drawable.animated_check)
                    val animation = TimedAnimation(permissionLogo.drawable as Animatable, handler, animationListener)
                    animation.startTimed()

                }
                // The static check background is set on every API level and sits behind any
                // animated drawable set above.
                permissionLogo
                        .background = AppCompatResources.getDrawable(this@MySavedActivity, R.drawable.ic_check_circle_50dp)
                // The versions that skip the animated check get animationListener from a
                // null-drawable timed animation.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) TimedAnimation(null, handler, animationListener).startTimed()
            }
        }

    val savedStories = arrayListOf<Stories>()

    val pendingStories = arrayListOf<Stories>()

    /**
     * Both fragments are set from outside this class; while one is null, onBackPressed skips it
     * through the ?.apply call.
     */
    var imageSelector: AlbumFragment? = null

    var videoSelector: VideosFragment? = null

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread; onDestroy removes
     * every pending one.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Decides whether back leaves selection mode or closes the screen.
     */
    var isSelectionMode = false

    /**
     * Holds the lambda this instance registered, so onDestroy can tell whether it is still the one
     * installed.
     */
    private var eventHandlerRef: ((String, Any?) -> Unit)? = null

    /**
     * After the check animation finishes, waits 100 ms and then runs MySavedDelayedRunnable with
     * index 0.
     */
    val animationListener = object : TimedAnimation.Callback2 {
        override fun onComplete() {
            handler.postDelayed(MySavedDelayedRunnable(this@MySavedActivity, DEFAULT_INDEX), 100)
        }
    }

    fun updatePermissionState() {

        // Checked again on every call, so a grant made outside this screen is picked up the next
        // time an event arrives.
        if (StoragePermissionHelper.arePermissionsGranted(this, StoragePermissionHelper.STORAGE_PERMISSIONS)) {

            tabLayout.visibility = View.VISIBLE
            viewPager.visibility = View.VISIBLE
            permissionDeniedView.visibility = View.GONE

            // A new scan starts on every call that finds permission granted, including each
            // event-driven call.
            SavedStatusScanTask(this).start()
        } else {

            tabLayout.visibility = View.GONE
            viewPager.visibility = View.GONE
            permissionDeniedView.visibility = View.VISIBLE

            permissionLabelText.text = getString(R.string.permission_denied_label)
            // The denied text is a format string whose single argument is the app name.
            permissionBodyText.text = String.format(getString(R.string.permission_denied_text),
                    getString(R.string.app_name)
            )
        }
    }

    /**
     * In selection mode, back takes both fragments out of selection and reports the new state to
     * their listeners instead of closing the screen. Any exception is printed and swallowed, so
     * the activity stays open.
     */
    override fun onBackPressed() {
        if (isSelectionMode) {
            try {
                imageSelector?.apply {
                    exitSelectionMode()
                    listener?.invoke(ClickType.SELECTED, editing)
                }

                videoSelector?.apply {
                    exitSelectionMode()
                    selectionListener?.invoke(ClickType.SELECTED, selectionMode)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            super.onBackPressed()
            // Closing slides this screen out to the right, the reverse of the left-in transition
            // in onCreate.
            overridePendingTransition(R.anim.nothing, R.anim.trans_right_out)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        setContentView(R.layout.activity_my_saves)
        // Applies the font to the whole inflated hierarchy, so it has to run after setContentView.
        AppUtils.applyFontRecursively(this, window.decorView)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_return_arrow)
            title = resources.getString(R.string.saved_status_label)
        }

        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 4))

        allowAccessButton
                .setOnClickListener(MySavedClickListener(this, 5))

        updatePermissionState()

        // Both arguments are ignored; any event just re-checks permission and refreshes the
        // screen.
        appProvider?.eventHandler = { source, value ->
            updatePermissionState()
        }
        eventHandlerRef = appProvider?.eventHandler
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending message, including the 100 ms delayed runnable, so
        // nothing runs after destruction.
        handler.removeCallbacksAndMessages(null)
        // A later My Saved screen may have set its own handler, which stays.
        if (appProvider?.eventHandler === eventHandlerRef) appProvider?.eventHandler = null
        adsManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The banner is torn down on every pause and loaded again in onResume.
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Set before isOnline, which reads it from this activity.
        ConnectivityChecker.appContext = this
        if (ConnectivityChecker.isOnline()) {
            adsManager.apply {
                loadBanner(bannerAdView, MySavedAdsListener(this@MySavedActivity))
            }
            ViewScaleAnimator
                    .playRandom(bannerAdView)
        } else {
            // onResume already runs on the UI thread, so runOnUiThread executes MySavedRunnable at
            // once instead of queuing it.
            this@MySavedActivity.runOnUiThread(
                    MySavedRunnable(this@MySavedActivity, DEFAULT_INDEX)
            )
        }
        adsManager.onResume()
    }

    companion object {
        /**
         * The index passed to both MySavedDelayedRunnable and MySavedRunnable.
         */
        const val DEFAULT_INDEX = 0x00
    }
}
