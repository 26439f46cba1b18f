/*
 * Shows an about screen whose list holds four rows: version, contact email, privacy policy link
 * and an about text. onCreate builds those rows, copies them into the adapter and swaps the
 * progress bar for the list. It also inflates a bouncing icon that onCreateOptionsMenu puts into
 * the menu's ads item. The bounce is kept in adIconAnimation until onDestroy stops it. The banner
 * follows the lifecycle: each onResume loads one when online, and each onPause or onDestroy tears
 * it down, so a banner lives only while the screen is in front.
 */
package com.garlevan.statussaver.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.ads.AdsManager
import com.garlevan.statussaver.view.CenteredToolbar
import com.garlevan.whatsapp.statussaver.R

import unnamed.AboutAdapter
import unnamed.AboutAdsListener
import unnamed.AboutClickListener2
import unnamed.ActionClickListener
import unnamed.ActivityClickListener
import unnamed.ConnectivityChecker
import unnamed.HelpItem
import unnamed.RandomYoYoAnimator
import unnamed.StringFormat
import unnamed.StringUtils
import unnamed.UrlConstants
import unnamed.ViewActionRunnable
import unnamed.AppUtils.Companion.applyFontRecursively
import unnamed.getStringResource

class AboutActivity : BaseCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Built on first access with this activity; onResume, onPause and onDestroy below forward
     * their lifecycle calls to it.
     */
    val adsManager: AdsManager by lazy {
        (AdManagerBuilder().with(this, true)).build()
    }

    val adapter: AboutAdapter by lazy {
        AboutAdapter()
    }

    /**
     * Holds the rows only until onCreate copies them into adapter.items, which is what the list
     * actually reads.
     */
    private val items: ArrayList<HelpItem> = ArrayList()

    /** Nothing in the app sells the ad-free state, so this stays false. */
    val hasPurchased: Boolean? = false

    val bannerAdView: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.banner_ad_view)
    }
    val bannerContainer: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.banner_container)
    }
    private val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recycler_view)
    }
    private val progressBar: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.loading_progress_bar)
    }

    /**
     * Inflated with no parent, so it starts detached and can be handed to the menu as an action
     * view. Being lazy, it is first created by the animation call in onCreate.
     */
    private val adIcon: ImageView by lazy {
        (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.animated_ad_view, null) as ImageView
    }

    private val toolbar: CenteredToolbar by lazy {
        findViewById<CenteredToolbar>(R.id.toolbar)
    }

    /**
     * Null until onCreate starts the bounce, and stays null if that start throws; the safe call in
     * onDestroy covers that case.
     */
    private var adIconAnimation: YoYo.YoYoString? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so this pair replaces the default exit transition.
        overridePendingTransition(
            R.anim.nothing,
            R.anim.trans_right_out
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set right after super, before the layout is inflated, so the entry uses these slides.
        overridePendingTransition(
            R.anim.trans_left_in,
            R.anim.trans_left_out
        )
        setContentView(R.layout.activity_about)
        // Runs after setContentView so the whole inflated tree under the decor view gets the font.
        applyFontRecursively(this, window.decorView)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_return_arrow)
            supportActionBar?.title = resources!!.getString(R.string.about_label)
        }
        val version = getStringResource(R.string.version_label)
        // The version row carries the flag 0, while the contact and privacy rows carry view ids as
        // their first value.
        items.add(HelpItem(DEFAULT_FLAG, version,
            StringUtils.replaceAll("v1.2.statussaver", ".statussaver"),
            R.drawable.ic_info_black_24dp
        ))
        val contact = getStringResource(R.string.contact_email_label)
        items.add(HelpItem(R.id.about_contact_email, contact, "support@contact.example",
            R.drawable.ic_email_black_24dp
        ))
        val privacy = getStringResource(R.string.privacy_policy_label)
        // The link is formed by StringFormat from UrlConstants.baseUrl and the privacy suffix.
        items.add(HelpItem(R.id.about_privacy_policy, privacy, StringFormat.format(UrlConstants.baseUrl, "privacy"),
            R.drawable.ic_pan_tool_black_24dp
        ))
        val about = getStringResource(R.string.about_label)
        // The last row uses the two-argument HelpItem form, with only a title and a body and no id
        // or icon.
        items.add(HelpItem(about, getStringResource(R.string.about_text)))
        // Row changes will not resize the RecyclerView itself, so it can skip measuring again when
        // the adapter changes.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Rows are copied before the adapter is attached, so the first layout already has all
        // four.
        for (item in items) {
            adapter.items.add(item)
        }
        recyclerView.adapter = adapter
        // The progress bar covers only the time before the list is filled; both views switch in
        // the same pass.
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        try {
            // repeat(-1) loops the bounce until onDestroy stops it. Any failure is only logged, so
            // the screen still opens.
            adIconAnimation = YoYo.with(Techniques.Bounce)
                .duration(700)
                .repeat(-1)
                .playOn(adIcon)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))
        adIcon.setOnClickListener(ActivityClickListener(this, 0))
        adapter.listener = AboutClickListener2(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val adsItem = menu.findItem(R.id.action_ads)
        // The same adIcon instance that onCreate animates, so the running bounce shows in the
        // toolbar.
        adsItem.actionView = adIcon
        adsItem.isVisible = true
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        adIconAnimation?.stop()
        // The banner is torn down before the manager's own onDestroy runs.
        adsManager.destroyBanner()
        adsManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Dropped on every pause; the next onResume loads a fresh one.
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, before isOnline is asked.
        ConnectivityChecker.appContext = this
        if (ConnectivityChecker.isOnline()) {
            // playRandom runs as soon as loadBanner returns, whatever the load's outcome. When
            // offline, the else branch posts ViewActionRunnable with code 9 instead.
            adsManager.loadBanner(bannerAdView, AboutAdsListener(this))
                .apply {
                    RandomYoYoAnimator.playRandom(bannerAdView)
                }
        } else runOnUiThread(ViewActionRunnable(this, 9))
        adsManager.onResume()
    }
}
