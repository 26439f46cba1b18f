/*
 * Hosts a screen with a toolbar, a bouncing menu icon and a banner area that the adsManager fills
 * on each resume and clears on each pause. The lazy view properties look up views in the layout,
 * so none of them may be read before setContentView runs in onCreate. onCreate sets up the toolbar
 * and starts the bounce, then starts a StatusScanner. onCreateOptionsMenu puts that same icon view
 * into the menu. The stories lists and the two nullable fragment fields are public, and none of
 * this class's methods touch them.
 */
package com.garlevan.statussaver.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.tabs.TabLayout
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ui.model.Stories
import com.garlevan.statussaver.view.CenteredToolbar
import com.garlevan.whatsapp.statussaver.R
import unnamed.AppUtils
import unnamed.ConnectivityChecker
import unnamed.StatusScanner
import unnamed.AlbumFragment
import unnamed.StoryStatusAdListener
import unnamed.VideosFragment
import unnamed.ViewScaleAnimator

class StoryStatusActivity : BaseCompatActivity() {
    private val toolbar by lazy {
        findViewById<CenteredToolbar>(R.id.toolbar)

    }
    /**
     * Inflated with a null parent, so it has no layout params until the menu item takes it as its
     * action view.
     */
    private val animatedAdView by lazy {
        val inflator = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflator.inflate(R.layout.animated_ad_view, null) as ImageView

    }

    /**
     * Built on first use with this activity. The lifecycle methods below call its onResume,
     * onPause and onDestroy in step with the activity's own.
     */
    val adsManager by lazy {
        AdManagerBuilder().with(this, true).build()
    }

    val loadingProgressBar by lazy {
        findViewById<ProgressBar>(R.id.loading_progress_bar)
    }

    val tabLayout by lazy {
        findViewById<TabLayout>(R.id.tab_layout)
    }

    val viewPager by lazy {
        findViewById<ViewPager>(R.id.view_pager)
    }

    val bannerContainer by lazy {
        findViewById<LinearLayout>(R.id.banner_container)
    }
    val bannerAdView by lazy {
        findViewById<FrameLayout>(R.id.banner_ad_view)
    }
    val stories = ArrayList<Stories>()
    var pageTransformer: VideosFragment? = null
    var adStateListener: AlbumFragment? = null
    val savedStories = ArrayList<Stories>()
    private var adIconAnimation: YoYo.YoYoString? = null
    override fun onBackPressed() {
        super.onBackPressed()
        // overridePendingTransition only takes effect right after a finish or startActivity, so it
        // comes after super, which finishes the activity by default.
        overridePendingTransition(
            R.anim.nothing,
            R.anim.trans_right_out
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the screen slides in from the left.
        overridePendingTransition(
            R.anim.trans_left_in,
            R.anim.trans_left_out
        )
        setContentView(R.layout.activity_story_status)
        // Runs after setContentView, because only then does the decor view hold the inflated
        // layout to walk.
        AppUtils.applyFontRecursively(this, window.decorView)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_return_arrow)
            supportActionBar?.title = resources.getString(R.string.status_label)
        }
        // Taps on the home arrow go through onBackPressed, so they get the same exit animation.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // A tap on the bouncing icon is passed on as a click on bannerAdView.
        animatedAdView.setOnClickListener { bannerAdView.performClick() }
        // Animation failures are only logged so they never abort onCreate; the bounce repeats
        // until onDestroy stops it.
        try {
            adIconAnimation = YoYo.with(Techniques.Bounce).duration(700).repeat(Animation.INFINITE)
                .playOn(animatedAdView)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Built with this activity and started at once. No field keeps the reference after
        // onCreate returns.
        val scanner = StatusScanner(this)
        scanner?.start()
    }

    // inflating the menu to show the ad.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val menuItem: MenuItem = menu.findItem(R.id.action_ads)
        // The same view instance that has been bouncing since onCreate becomes the action view, so
        // the animation shows in the toolbar.
        menuItem.actionView = animatedAdView
        menuItem.isVisible = true
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite bounce started in onCreate, then releases the banner and the manager.
        adIconAnimation?.stop()
        adsManager.destroyBanner()
        adsManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The banner is destroyed on every pause and loaded again in onResume, so only a resumed
        // activity holds one.
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity with ConnectivityChecker before isOnline is asked.
        ConnectivityChecker.currentActivity = this
        if (ConnectivityChecker.isOnline()) {
            adsManager.loadBanner(bannerAdView, StoryStatusAdListener(this))
            ViewScaleAnimator.playRandom(bannerAdView)
        } else {
            // When offline, the whole banner container is hidden rather than only the inner view.
            runOnUiThread { bannerContainer.visibility = View.GONE }
        }
        adsManager.onResume()
    }

    companion object {
        @JvmField
        val startPosition = 0
    }
}
