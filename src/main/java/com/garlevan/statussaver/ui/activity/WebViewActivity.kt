/*
 * Shows one web page in an AdvancedWebView, with a toolbar, a bouncing menu icon and a banner
 * area. onCreate reads the title and URL from the intent extras and loads the page. It also
 * registers this activity as the view's listener and as the host for its file chooser. The view
 * then calls back onReceivedError, onLoadFailed and onHideWebView, and picked files return through
 * onActivityResult. Back steps through the page history before leaving. The web view and the
 * adsManager resume in onResume, pause in onPause and are torn down in onDestroy, and the banner
 * loads only when ConnectivityChecker reports online.
 */
package com.garlevan.statussaver.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.garlevan.statussaver.ads.AdManagerBuilder
import com.garlevan.statussaver.view.AdvancedWebView
import com.garlevan.statussaver.view.CenteredToolbar
import com.garlevan.whatsapp.statussaver.R
import java.lang.ref.WeakReference
import unnamed.AppUtils
import unnamed.ConnectivityChecker
import unnamed.ViewScaleAnimator
import unnamed.WebViewAdListener

/**
 * An activity to show web pages.
 */
class WebViewActivity : BaseCompatActivity() , AdvancedWebView.Listener {

    private val toolbar by lazy {
        findViewById<CenteredToolbar>(R.id.toolbar)
    }

    private val animatedAdView by lazy {
        val inflator = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflator.inflate(R.layout.animated_ad_view, null) as ImageView
    }

    /**
     * Looked up in the layout on first use, so it must not be read before setContentView in
     * onCreate.
     */
    val webView by lazy {
        findViewById<AdvancedWebView>(R.id.web_view)
    }

    private val progressBar by lazy {
        findViewById<ProgressBar>(R.id.progress_bar)
    }

    val bannerContainer by lazy {
        findViewById<LinearLayout>(R.id.banner_container)
    }

    val bannerAdView by lazy {
        findViewById<FrameLayout>(R.id.banner_ad_view)
    }

    val adsManager by lazy {
        AdManagerBuilder().with(this, true).build()
    }

    override fun onReceivedError(description: String?, failingUrl: String?) {
        // Two error codes found in the description are mapped to bundled asset pages. A
        // disconnected network loads errorConnection.html and an unresolved host loads
        // error404.html. Any other error only hides the progress bar. A null description becomes
        // the text "null" and so matches neither code.
        progressBar.visibility = View.GONE
        try {
            if (description.toString().contains("net::ERR_INTERNET_DISCONNECTED")) {
                webView.loadUrl("file:///android_asset/errorConnection.html")
                onLoadFailed()
            } else if (description.toString().contains("net::ERR_NAME_NOT_RESOLVED")) {
                webView.loadUrl("file:///android_asset/error404.html")
                onLoadFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadFailed() {
        // Hides the progress bar, both when the view reports a failure and after onReceivedError
        // swaps in an asset page.
        progressBar.visibility = View.GONE
        mainHandler.postDelayed({
        }, 500)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the request code set in onCreate are handled. Each pending callback is
        // completed once and then cleared, so a later chooser starts fresh.
        if (requestCode == webView.fileChooserRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // uploadMessage takes a single Uri, while uploadMessageLollipop takes an array of
                // them.
                if (webView.uploadMessage != null) {
                    webView.uploadMessage!!.onReceiveValue(data.data)
                    webView.uploadMessage = null
                } else if (webView.uploadMessageLollipop != null) {
                    var result: Array<Uri?>? = null
                    try {
                        // A single picked file arrives as dataString, and several arrive as
                        // clipData, copied item by item. For example, with three clip items where
                        // item 1 throws, the loop stops and slots 1 and 2 stay null.
                        if (data.dataString != null)
                            result = arrayOf<Uri?>(Uri.parse(data.dataString))
                        else if (data.clipData != null) {
                            val count = data.clipData!!.itemCount
                            result = arrayOfNulls(count)
                            for (k in 0 until count) {
                                try {
                                    result[k] = data.clipData!!.getItemAt(k).uri
                                } catch (intEx: Exception) {
                                    break
                                }

                            }
                        }
                    } catch (ignored: Exception) {
                    }

                    // Receives null when neither dataString nor clipData was present, or when
                    // parsing threw.
                    webView.uploadMessageLollipop!!.onReceiveValue(result)
                    webView.uploadMessageLollipop = null
                }
            } else {
                // Reset upload message in case the chooser has been canceled.
                if (webView.uploadMessage != null) {
                    webView.uploadMessage!!.onReceiveValue(null)
                    webView.uploadMessage = null
                } else if (webView.uploadMessageLollipop != null) {
                    webView.uploadMessageLollipop!!.onReceiveValue(null)
                    webView.uploadMessageLollipop = null
                }
            }
        }
    }

    override fun onPageStarted() {
    }

    override fun onPageFinished() {
    }

    override fun onHideWebView() {
        webView.setVisibility(View.GONE)
    }

    override fun onBackPressed() {
        // backResult 0 means the web view went back a page and the activity stays open. 1 means
        // there was no history, so the activity leaves with the right-out animation.
        val backResult: Int?
        if (webView.canGoBack()) {
            webView.goBack()
            backResult = 0
        }else{
            backResult = 1
        }

        if (backResult != 0) {
            super.onBackPressed()
            overridePendingTransition(
                R.anim.nothing,
                R.anim.trans_right_out
            )
            finish()
        }
    }

    private var intentExtras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.trans_left_in,
            R.anim.trans_left_out
        )
        setContentView(R.layout.activity_webview)
        AppUtils.applyFontRecursively(this, window.decorView)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_return_arrow)
        }
        // Without extras no page loads and the title stays unset. A missing key turns into the
        // text "null" through toString.
        val extras = intent.extras
        if(extras != null){
            intentExtras = extras

            if(supportActionBar != null){
                supportActionBar?.setTitle(extras.getString(FAST_WEB_VIEW_TITLE).toString())
            }

            webView.loadUrl(extras.getString(FAST_WEB_VIEW_URL).toString())

            webView.getSettings().setJavaScriptEnabled(true)

            intentExtras!!.getString(FAST_WEB_VIEW_URL)

        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        // A tap on the bouncing icon is passed on as a click on bannerAdView.
        animatedAdView.setOnClickListener { bannerAdView.performClick() }
        // register this activity as the web view's listener and file chooser host
        webView.activityRef = WeakReference(this)
        webView.listener = this
        // onActivityResult compares against this code to pick out results from the chooser.
        webView.fileChooserRequestCode = 51426
    }

    // inflating the menu to show the ad.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val menuItem: MenuItem = menu.findItem(R.id.action_ads)
        menuItem.actionView = animatedAdView
        menuItem.isVisible = true
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // detach the web view from its parent before destroying it
        try {
            (webView.parent as ViewGroup).removeView(webView)
        } catch (e: Exception) {
        }
        try {
            webView.removeAllViews()
        } catch (e: Exception) {
        }
        // destroy still runs if either detach step threw, since each step is caught on its own.
        // The banner and the manager are released afterwards.
        webView.destroy()
        adsManager.destroyBanner()
        adsManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the web view together with the banner, and onResume resumes both.
        webView.onPause()
        adsManager.destroyBanner()
        adsManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The web view resumes before the connectivity check, whether or not a banner loads.
        webView.onResume()
        ConnectivityChecker.currentActivity = this
        if (ConnectivityChecker.isOnline()) {
            adsManager.loadBanner(bannerAdView, WebViewAdListener(this))
            ViewScaleAnimator.playRandom(bannerAdView)
        } else {
            // When offline, the whole banner container is hidden, and showBigNativeBanner is the
            // method here that shows it again.
            runOnUiThread { bannerContainer.visibility = View.GONE }
        }

        adsManager.onResume()
    }

    /** The banner loaded: its container shows. */
    fun showBigNativeBanner() {
        // Sets both the container and the view visible, undoing a GONE set earlier by onResume or
        // showSmallNativeBanner.
        bannerContainer.visibility = View.VISIBLE
        bannerAdView.visibility = View.VISIBLE
    }

    /** No banner loaded: its view leaves the container. */
    fun showSmallNativeBanner() {
        // bannerContainer is left as it is, and only the inner view is hidden.
        bannerAdView.visibility = View.GONE
    }

    companion object {
        /**
         * A single main-looper Handler shared by every instance, so any runnable posted through it
         * runs on the UI thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Keys for the intent extras that onCreate reads: the toolbar title and the URL to load.
         */
        const val FAST_WEB_VIEW_TITLE = "fast_web_view_title"
        const val FAST_WEB_VIEW_URL = "fast_web_view_url"
    }
}
