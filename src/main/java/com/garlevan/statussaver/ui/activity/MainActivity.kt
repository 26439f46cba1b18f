/*
 * Runs the app's home screen. Four buttons and an animated toolbar ad icon share one click
 * handler, which opens a screen, a store page or a share action, and in some cases also shows an
 * ad. A lazily built AdsManager handles ads and follows this activity's pause, resume and destroy
 * calls. The Play in-app update listener is registered in onStart and removed in onStop, or once
 * an update reports installed; a downloaded update raises a snackbar. Back press closes the drawer
 * first, then shows an exit sheet with an ad, unless a stored flag says to quit at once.
 */
package com.garlevan.statussaver.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.like.LikeButton
import com.garlevan.statussaver.StatusSaverApp
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.server.NativeAdView
import com.garlevan.statussaver.view.CenteredToolbar
import com.garlevan.statussaver.view.TapableButton
import com.garlevan.whatsapp.statussaver.R
import unnamed.AdLoadListener
import unnamed.AdTimeoutRunnable
import unnamed.ApiClient
import unnamed.AppUpdateSuccessListener
import unnamed.AppsLoadCallback
import unnamed.BannerScrollController
import unnamed.ButtonsShowListener
import unnamed.ConnectivityChecker
import unnamed.DialogDismisser
import unnamed.DialogShowListener
import unnamed.ExitNativeAdCallback
import unnamed.HideViewsRunnable
import unnamed.InAppAdListener
import unnamed.InAppBannerAdapter
import unnamed.InAppBannerListener
import unnamed.InstallStateListener
import unnamed.IntentUtils
import unnamed.MainExecutor
import unnamed.NativeAdRunnable
import unnamed.NegativeButtonClickListener
import unnamed.NoOpStringHandler
import unnamed.PositiveButtonClickListener
import unnamed.Preferences
import unnamed.RateButtonClickListener
import unnamed.RatingDialog
import unnamed.ResumeTask
import unnamed.RoundedBackgroundBuilder
import unnamed.StorePaths
import unnamed.ToolbarNavigationClickListener
import unnamed.UpdateActionListener
import unnamed.UpdateManager
import unnamed.UrlConstants
import unnamed.ViewScaleAnimator
import unnamed.ViewActionRunnable
import unnamed.DispatchRunnable
import unnamed.AppUtils.Companion.applyFontRecursively
import unnamed.AppUtils.Companion.applyFontToMenuItem
import unnamed.AppUtils.Companion.showStarAnimation

/**
 * The activity is its own drawer-item listener, view click listener and install-state listener, so
 * `this` is passed to each of those registrations.
 */
class MainActivity:BaseCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
    InstallStateListener {

    /**
     * Each lazy view lookup runs findViewById once and caches the result. Reading any of these
     * before setContentView in onCreate would cache a failed lookup for the activity's whole life.
     */
    private val toolbar by lazy {  findViewById<CenteredToolbar>(R.id.toolbar) }
    /**
     * Inflated with no parent rather than found in the layout. The same instance becomes the ads
     * menu item's action view and is matched by identity in onClick.
     */
    val animatedAdView by lazy { (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.animated_ad_view,null) as ImageView }
    val drawerLayout by lazy { findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout) }
    val navigationView by lazy { findViewById<NavigationView>(R.id.nav_view) }
    val scrollView by lazy { findViewById<ScrollView>(R.id.scroll_view) }
    val loadingMoreAppsProgress by lazy { findViewById<ProgressBar>(R.id.pb_loading_more_apps) }
    val moreAppsRecycler by lazy { findViewById<RecyclerView>(R.id.rv_more_apps) }
    private val homeHeader by lazy { findViewById<FrameLayout>(R.id.parent_home_header) }
    val likeButton by lazy { findViewById<LikeButton>(R.id.like_button_collapse) }
    val moreAppsParent by lazy {  findViewById<LinearLayout>(R.id.more_apps_parent) }
    private val expandView by lazy { findViewById<View>(R.id.expand_view) }
    private val statusButton by lazy { findViewById<TapableButton>(R.id.status_button) }
    private val mySavedButton by lazy { findViewById<TapableButton>(R.id.my_saved_button) }
    private val ourAppsButton by lazy { findViewById<TapableButton>(R.id.our_apps_button) }
    private val shareAppButton by lazy { findViewById<TapableButton>(R.id.share_app_button) }
    private val loadingIndicator by lazy { findViewById<View>(R.id.loading_indicator_view) }
    val nativeView by lazy {  findViewById<FrameLayout>(R.id.native_view) }
    val bannerAdView by lazy {  findViewById<FrameLayout>(R.id.banner_ad_view) }
    val inAppNativeView by lazy { findViewById<NativeAdView>(R.id.inapp_native_view) }
    /**
     * Holds the endless bounce animation started in onCreate so that onDestroy can stop it. It
     * stays null if starting the animation threw.
     */
    private var adViewBounce: YoYo.YoYoString? = null

    private val sideMenuIcon by lazy {
        AppCompatResources.getDrawable(this, R.drawable.ic_side_menu)
    }
    private val arrowDownIcon by lazy {
        AppCompatResources.getDrawable(
            this,
            R.drawable.ic_keyboard_arrow_down_black_24dp
        )
    }
    private val arrowUpIcon by lazy {
        AppCompatResources.getDrawable(
            this,
            R.drawable.ic_keyboard_arrow_up_black_24dp
        )
    }
    private val drawerBackground by lazy { AppCompatResources.getDrawable(this, R.drawable.background) }
    /**
     * Built on first use. The pause, resume and destroy overrides below forward to it, so the
     * first access may come from any of them.
     */
    val adsManager:AdsManager by lazy {
        AdManagerBuilder().with(this,true).build()}
    /**
     * The fields of a companion object are shared by every instance of the activity for the life
     * of the process.
     */
    companion object{
        var adsEnabled = false
        /**
         * Posts to the main thread. onResume uses it to defer work until the current main-thread
         * message has finished.
         */
        val mainHandler = Handler(Looper.getMainLooper())
        var rateShown = false
        /**
         * These static accessors let code outside the class reach views that are private here.
         * Each one triggers the lazy lookup if it has not run yet.
         */
        @JvmStatic
        fun getLoadingIndicator(activity: MainActivity):View = activity.loadingIndicator
        @JvmStatic
        fun getScrollView(activity: MainActivity):ScrollView = activity.scrollView
        @JvmStatic
        fun getHomeHeader(activity: MainActivity):FrameLayout = activity.homeHeader
    }
    // The Play in-app update manager (the public app-update API in place of play-core internals)
    val appUpdateManager: UpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Handles four item ids; any other id does nothing. The drawer is closed in every case, and
     * the method returns true, so the tap counts as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_about -> {
                startActivity(Intent(this@MainActivity, AboutActivity::class.java))
            }
            R.id.nav_moreApps -> {
                // Tries the store app's market: link first. If no app handles that scheme,
                // startActivity throws ActivityNotFoundException and the web page opens instead.
                // That second call has no guard of its own.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:SampleStudio")
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/dev?id=0000000000000000000"
                            )
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    anfe.printStackTrace()
                }

            }
            R.id.nav_rateIt -> IntentUtils.openPlayStore(this@MainActivity)
            R.id.nav_share -> IntentUtils.shareApp(this@MainActivity)
        }
        drawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * The update arrives typed as Any and is cast, so an object that is not an InstallState throws
     * ClassCastException here.
     */
    override fun onInstallStateUpdated(update: Any) {
        update as InstallState
        // DOWNLOADED means the package is ready, so the user is offered the install action.
        // INSTALLED ends the flow, so the listener is removed. Other states change nothing.
        if (update.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        } else {
            if (update.installStatus() == InstallStatus.INSTALLED) {
                appUpdateManager.unregisterListener(this)
            } else {
                update.installStatus()
            }
        }
    }

    /**
     * An open drawer takes the back press for itself, so the exit sheet can only appear while the
     * drawer is closed.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        // Preferences.context must be set before this runs, or the `!!` throws. The file name is
        // the canonical name of the Preferences class.
        val pref = Preferences.context!!.getSharedPreferences(
            Preferences::class.java.canonicalName, Context.MODE_PRIVATE)
        val isRateNeverAsked = pref?.getBoolean("KEY_EXIT_APP_NEVER_ASK_AGAIN",false)
        // A missing key reads as the default false, so the sheet is shown. Only a stored true
        // skips it and finishes the whole task through finishAffinity.
        if (isRateNeverAsked == false) {
            val bottomSheet = BottomSheetDialog(this)
            // Not cancelable, so back or an outside touch cannot dismiss the sheet. Only the
            // listeners attached to its buttons can close it.
            bottomSheet.setCancelable(false)
            bottomSheet.setOnShowListener(DialogShowListener)
            val bottomSheetView = LayoutInflater.from(this).inflate(R.layout.exit_app_layout, null)
            applyFontRecursively(this, bottomSheetView)
            val parentContainer = bottomSheetView.findViewById<LinearLayout>(R.id.parent_container)
            // The container and the title each get their own rounded drawable built from the same
            // corner dimension, but in different colors.
            RoundedBackgroundBuilder(this).run {
                backgroundColor = ContextCompat.getColor(
                    this@MainActivity,
                    R.color.inapp_dialog_background_color
                )
                cornerRadius = resources.getDimensionPixelSize(R.dimen.inapp_bottom_dialog_corner).toFloat()
                parentContainer.background = build()
            }

            val nameText = bottomSheetView.findViewById<TextView>(R.id.name_textview)
            RoundedBackgroundBuilder(this).run {
                backgroundColor = ContextCompat.getColor(
                    this@MainActivity,
                    R.color.inapp_dialog_title_bg_color
                )
                cornerRadius = resources.getDimensionPixelSize(R.dimen.inapp_bottom_dialog_corner).toFloat()
                nameText.background = build()
            }

            // These lookups search the sheet's layout, and the locals hide the activity fields
            // that have the same names.
            val loadingView = bottomSheetView.findViewById<View>(R.id.loading_indicator_view)
            val inAppNativeView = bottomSheetView.findViewById<NativeAdView>(R.id.inapp_native_ad_view)
            val nativeView = bottomSheetView.findViewById<FrameLayout>(R.id.native_view)
            val bannerAdView = bottomSheetView.findViewById<FrameLayout>(R.id.banner_ad_view)
            val positiveButton = bottomSheetView.findViewById<TapableButton>(R.id.positive_button)
            val negativeButton = bottomSheetView.findViewById<TapableButton>(R.id.negative_button)
            val rateButton = bottomSheetView.findViewById<TapableButton>(R.id.rate_button)
            val description = bottomSheetView.findViewById<TextView>(R.id.tv_description)

            rateButton.setOnClickListener(
                RateButtonClickListener(
                    rateButton,
                    bottomSheet,
                    this
                )
            )
            positiveButton.setOnClickListener(
                PositiveButtonClickListener(
                    positiveButton,
                    bottomSheet,
                    this
                )
            )
            negativeButton.setOnClickListener(
                NegativeButtonClickListener(
                    negativeButton,
                    bottomSheet
                )
            )
            // The context is set again before each isOnline call, because the checker is a shared
            // object that holds it.
            ConnectivityChecker.context = this
            if (ConnectivityChecker.isOnline()) {
                val nativeAdCallback = ExitNativeAdCallback(
                    inAppNativeView,
                    this,
                    bannerAdView,
                    loadingView,
                    nativeView,
                    description
                )
                // Online: a native ad loads into the sheet, and the listener passes the sheet's
                // views and the callback on. Offline: those views are handed to HideViewsRunnable
                // on the UI thread.
                adsManager.loadNativeAd(nativeView,
                    AdLoadListener(
                        this,
                        loadingView,
                        nativeView,
                        inAppNativeView,
                        bannerAdView,
                        nativeAdCallback
                    ))
            } else
                runOnUiThread(HideViewsRunnable(loadingView, bannerAdView, inAppNativeView, 0))
            bottomSheet.setContentView(bottomSheetView)
            // Setting this replaces the listener set earlier, since a dialog keeps a single show
            // listener.
            bottomSheet.setOnShowListener(ButtonsShowListener)
            val window = bottomSheet.window
            // A transparent window background lets the rounded corners of the container show
            // through.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            bottomSheet.show()
        } else {
            finishAffinity()
        }
    }

    /**
     * The action waits until the scale animation ends. The tapped view is compared by identity
     * with the fields, so a view not listed does nothing.
     */
    override fun onClick(v: View?) {
        ViewScaleAnimator(v).withEndAction {
            when (v) {
                statusButton -> {
                    startActivity(Intent(this@MainActivity, StoryStatusActivity::class.java))
                    // The interstitial is requested after the new screen's activity has been
                    // started.
                    adsManager.showInterstitial()
                }
                mySavedButton -> {
                    startActivity(Intent(this@MainActivity, MySavedActivity::class.java))
                    adsManager.showInterstitial()
                }
                ourAppsButton -> {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pub:SampleStudio")
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://play.google.com/store/apps/dev?id=0000000000000000000"
                                )
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                        anfe.printStackTrace()
                    }

                }
                shareAppButton -> IntentUtils.shareApp(this)
                // A tap on the toolbar ad icon plays the star animation, then requests consent,
                // passing an action that shows an interstitial.
                animatedAdView -> {
                    showStarAnimation(this, v)
                    StatusSaverApp.requestConsent(this, ShowInterstitialAction(this))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before any lazy view field is read, because those fields
        // resolve against this layout.
        setContentView(R.layout.activity_main)
        applyFontRecursively(this, window.decorView)
        // A failure to start the bounce is only logged; adViewBounce then stays null and onDestroy
        // skips it.
        try {
            adViewBounce = YoYo.with(Techniques.Bounce)
                .duration(700)
                .repeat(YoYo.INFINITE)
                .playOn(animatedAdView)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        statusButton.setOnClickListener(this)
        mySavedButton.setOnClickListener(this)
        ourAppsButton.setOnClickListener(this)
        shareAppButton.setOnClickListener(this)
        animatedAdView.setOnClickListener(this)
        // The more-apps section starts hidden. The like button uses the down arrow for its liked
        // state and the up arrow for its unliked state, and its listener is
        // BannerScrollController.
        moreAppsParent.visibility = View.GONE
        likeButton?.setLikeDrawable(arrowDownIcon)
        likeButton.setUnlikeDrawable(arrowUpIcon)
        likeButton.setOnLikeListener(BannerScrollController(this))
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(sideMenuIcon)
            supportActionBar?.setTitle(resources.getString(R.string.app_name))
        }
        // syncState runs after the toggle is added as a drawer listener. With the drawer indicator
        // turned off, the toggle shows the side-menu icon and sends navigation taps to
        // toolbarNavigationClickListener.
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        toggle.isDrawerIndicatorEnabled = false
        navigationView.setNavigationItemSelectedListener(this)
        navigationView.background = drawerBackground
        navigationView.itemIconTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.iconTintColor
            )
        )
        navigationView.itemTextColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.textTintColor
            )
        )
        navigationView.clipToPadding = true
        // Apply the font to every menu item, including the items of sub menus
        val navView = navigationView!!
        val menu = navView.menu
        // Covers top-level items and one level of sub-menu items; each sub-menu is styled before
        // its parent item. Deeper nesting is not visited.
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val subMenu = menuItem.subMenu
            if (subMenu != null && subMenu.size() > 0) {
                for (j in 0 until subMenu.size()) {
                    val subMenuItem = subMenu.getItem(j)
                    applyFontToMenuItem(navView.context, subMenuItem)
                }
            }
            applyFontToMenuItem(navView.context, menuItem)
        }
        toggle.toolbarNavigationClickListener = ToolbarNavigationClickListener(this, 2)
        toggle.setHomeAsUpIndicator(sideMenuIcon)
        applyFontRecursively(this, navigationView.getHeaderView(0))
        // The builder is filled field by field before the dialog is created. Some fields, such as
        // titleTextColor, positiveBackground and negativeTextColor, are assigned twice, and the
        // later value stands.
        val rateBuilder = RatingDialog.Builder(this)
        rateBuilder.ratingThresholdDefault = 3
        rateBuilder.minSessions = 7
        rateBuilder.titleText = rateBuilder.context.getString(R.string.rate_message)
        rateBuilder.titleTextColor = 0
        rateBuilder.positiveText = rateBuilder.context.getString(R.string.rate_later_btn)
        rateBuilder.positiveBackground = 0
        rateBuilder.positiveTextColor = 0
        rateBuilder.onPositiveClick = DialogDismisser
        rateBuilder.negativeText = rateBuilder.context.getString(R.string.never_btn)
        rateBuilder.negativeBackground = 0
        rateBuilder.negativeTextColor = 0
        rateBuilder.onNegativeClick = DialogDismisser
        rateBuilder.feedbackTitleText = rateBuilder.context.getString(R.string.improvement_title)
        rateBuilder.titleTextColor = 0
        rateBuilder.feedbackHint = rateBuilder.context.getString(R.string.improvement)
        rateBuilder.hintTextColor = 0
        rateBuilder.submitText = rateBuilder.context.getString(R.string.submit_btn)
        rateBuilder.positiveBackground = 0
        rateBuilder.positiveTextColor = 0
        rateBuilder.cancelText = rateBuilder.context.getString(R.string.cancel_label)
        rateBuilder.negativeBackground = 0
        rateBuilder.negativeTextColor = 0
        rateBuilder.onFeedbackSubmit = NoOpStringHandler
        // Constructed and shown on every onCreate, including each time the activity is recreated.
        RatingDialog(rateBuilder.context, rateBuilder).show()

        // The JSON request starts before the adapter is attached to the recycler. AppsLoadCallback
        // holds the adapter directly, so the order of these steps does not matter to it.
        moreAppsRecycler.itemAnimator = DefaultItemAnimator()
        val adapter = InAppBannerAdapter(this)
        val apiClient = ApiClient(this)
        apiClient.baseUrl = UrlConstants.storeUrl
        // The path segments from StorePaths.appsJson are spread into the vararg parameter.
        apiClient.setPathSegments(*StorePaths.appsJson)
        apiClient.loadJson(AppsLoadCallback(this, adapter))
        adapter.listener = InAppBannerListener(this)
        moreAppsRecycler.adapter = adapter
        // Online: the in-app native view loads, and its listener holds the runnable built here.
        // Offline: NativeAdRunnable is run on the UI thread instead.
        val runnable = AdTimeoutRunnable(this, 0)
        ConnectivityChecker.context = this
        if (ConnectivityChecker.isOnline())
            inAppNativeView.run {
                setAdListener(InAppAdListener(this@MainActivity,runnable))
                load()
            }
        else runOnUiThread(NativeAdRunnable(this, 7))
    }

    /**
     * The single inflated animatedAdView becomes the ads item's action view, and the item is made
     * visible. Returning true displays the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val actionAds = menu.findItem(R.id.action_ads)
        actionAds.actionView = animatedAdView
        actionAds.isVisible = true
        return true
    }

    /**
     * The bounce animation is stopped, then the banner is destroyed, then the manager is told the
     * activity is ending.
     */
    override fun onDestroy() {
        super.onDestroy()
        adViewBounce?.stop()
        adsManager.destroyBanner()
        adsManager.onDestroy()
    }

    /**
     * The banner is destroyed on every pause; nothing in this class rebuilds it.
     */
    override fun onPause() {
        super.onPause()
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Posted rather than run at once, so it executes after onResume and the rest of the
        // current main-thread message have finished.
        val resumeTask: () -> Unit = ResumeTask(this, 0)
        mainHandler.post(resumeTask)
        adsManager.onResume()
    }

    /**
     * The listener is registered before update info is requested, so install-state changes
     * arriving after that request are caught. The success listener runs on the main-thread
     * executor. onStop undoes the registration.
     */
    override fun onStart() {
        super.onStart()
        appUpdateManager.registerListener(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(
            MainExecutor.MAIN_THREAD,
            AppUpdateSuccessListener(
                this
            )
        )
    }

    override fun onStop() {
        super.onStop()
        appUpdateManager.unregisterListener(this)
    }

    /** The home banner loaded. */
    fun showHomeNativeBanner() = ViewActionRunnable(this, 12).run()

    /** The home banner failed: its place is freed. */
    fun showBigNativeBanner() = DispatchRunnable(this, 6).run()

    /**
     * The snackbar stays up until it is dismissed or its action is tapped. It is anchored to
     * snack_container, and its action is handled by UpdateActionListener.
     */
    fun showUpdateSnackbar() {
        val contentView = findViewById<View>(R.id.snack_container)
        val text = resources.getString(R.string.new_version_ready_msg)
        Snackbar.make(contentView, text, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(resources.getString(R.string.install_label),UpdateActionListener(this@MainActivity, 4))
            setActionTextColor(ContextCompat.getColor(this@MainActivity,R.color.colorAccent))
            show()
        }
    }
}
