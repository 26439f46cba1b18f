/*
 * Shows saved status images and videos from a hidden folder on external storage, grouped into an
 * image section and a video section, beside a horizontal strip of promoted apps and several ad
 * views. onCreate binds the views, sets up ads and the toolbar, then either asks for storage write
 * permission or calls loadStatuses at once. onRequestPermissionsResult resumes loading once the
 * first requested permission is granted. loadStatuses fills the shared imageItems, videoItems and
 * sections lists and hands sections to a StatusAdapter, while loadMoreApps requests the app list
 * and styles each row as it binds. animatedAdIc must be built in onCreate before
 * onCreateOptionsMenu puts it in the toolbar, and onDestroy stops its endless animation.
 */
package com.garlevan.statussaver.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.garlevan.whatsapp.statussaver.R as ConsentR
import com.google.android.ads.consent.core.AdMobHandler
import com.google.android.gms.ads.AdSize
import com.like.LikeButton
import com.like.OnLikeListener
import com.garlevan.statussaver.view.CenteredToolbar
import com.garlevan.whatsapp.statussaver.R
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import org.apache.commons.io.comparator.LastModifiedFileComparator
import unnamed.AdConfig
import unnamed.AdLoader
import unnamed.AdType
import unnamed.AppInfo
import unnamed.AppUtils
import unnamed.AppsAdapter
import unnamed.AppsCallback
import unnamed.AppsRequest
import unnamed.BottomSheetBuilder
import unnamed.GradientBuilder
import unnamed.PermissionStore
import unnamed.PermissionsManager
import unnamed.SheetType
import unnamed.StatusAdapter
import unnamed.StatusFile
import unnamed.StatusSection

/**
 * Request code sent with each storage permission request; onRequestPermissionsResult only resumes
 * loading for results that carry this value.
 */
const val REQUEST_PERMISSIONS_CODE = 102

class StatusActivity : BaseCompatActivity() {

    /**
     * Sections given to the adapter in loadStatuses, images first and then videos. loadStatuses
     * only appends to this list and to the two item lists below.
     */
    val sections = arrayListOf<StatusSection>()
    val imageItems = arrayListOf<StatusFile>()
    val videoItems = arrayListOf<StatusFile>()

    var toolbar: CenteredToolbar? = null
    lateinit var progressBar: ProgressBar
    var moreAppsProgressBar: ProgressBar? = null
    lateinit var animatedAdIc: ImageView
    /**
     * Handle to the endless bounce on animatedAdIc. It stays null if starting the animation threw,
     * so onDestroy reaches it through a safe call.
     */
    private var adIconAnimation: YoYo.YoYoString? = null
    lateinit var viewPermissionDenied: View
    lateinit var tvError: TextView
    lateinit var ivPermissionDeniedLabel: TextView
    lateinit var ivPermissionDeniedText: TextView
    lateinit var ivPermissionDeniedOkayAccept: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewMoreApps: RecyclerView
    lateinit var btnMoreOptions: LikeButton
    lateinit var linearMoreApps: LinearLayout
    lateinit var scrollView: ScrollView
    lateinit var permissions: PermissionsManager<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so that the inflated layout picks it up.
        AppUtils.applyTheme(this)
        setContentView(R.layout.activity_status)

        permissions = PermissionsManager.getInstance(this)
        permissions.register(PermissionStore.instance(this).checkAll())

        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.loading_progress_bar)
        recyclerView = findViewById(R.id.recycler_view)
        tvError = findViewById(R.id.tv_error)
        viewPermissionDenied = findViewById(R.id.view_permission_denied)
        ivPermissionDeniedLabel = findViewById(R.id.tv_permission_denied_label)
        ivPermissionDeniedText = findViewById(R.id.tv_permission_denied_text)
        ivPermissionDeniedOkayAccept = findViewById(R.id.btn_permissions_confirm)
        moreAppsProgressBar = findViewById(R.id.pb_loading_more_apps)
        recyclerViewMoreApps = findViewById(R.id.rv_more_apps)
        linearMoreApps = findViewById(R.id.rl_more_apps)
        btnMoreOptions = findViewById(R.id.like_button_collapse)
        scrollView = findViewById(R.id.scroll_view)


        AdMobHandler.Builder()
                .setContext(this)
                .setAppUnitId(AdConfig.appUnitId)
                .setAdViewUnitId(AdConfig.adViewUnitId)
                .setInterstitialUnitId(AdConfig.interstitialUnitId)
                .setAdViewSize(AdSize.LARGE_BANNER)
                .build()

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_return_arrow)
            supportActionBar?.title = resources.getString(ConsentR.string.app_name)
            AppUtils.setViewFont(this, toolbar, "HacenTunisiaLt.ttf")
            // The toolbar's back arrow closes this activity rather than navigating to a parent
            // screen.
            toolbar?.setNavigationOnClickListener { finish() }
        }

        // Runtime permission requests exist only from API 23. Older versions grant storage access
        // at install time, so statuses load at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // While permission is missing, the denied panel replaces the spinner. Its button hides
            // the panel, shows the spinner again and repeats the request, and the outcome arrives
            // in onRequestPermissionsResult.
            if (!permissions.hasAll()) {
                this.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSIONS_CODE)
                progressBar.visibility = View.GONE
                viewPermissionDenied.visibility = View.VISIBLE
                ivPermissionDeniedLabel.text = resources.getString(R.string.permission_denied_label)
                ivPermissionDeniedText.text = String.format(resources.getString(R.string.wastatus_permission_denied_text), resources.getString(ConsentR.string.app_name))
                ivPermissionDeniedOkayAccept.text = resources.getString(R.string.okay_accept)
                ivPermissionDeniedOkayAccept.setOnClickListener {
                    viewPermissionDenied.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    this.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSIONS_CODE)
                }

            } else {
                loadStatuses()
            }
        } else {
            loadStatuses()
        }
        loadMoreApps()


        // Inflated without a parent because onCreateOptionsMenu later sets it as the action view
        // of the ads menu item.
        animatedAdIc = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.animated_ad_view, null) as ImageView
        try {
            // -1 makes the bounce repeat until onDestroy stops it. A failure here is only logged so
            // the rest of onCreate still runs.
            adIconAnimation = YoYo.with(Techniques.Bounce)
                    .duration(700)
                    .repeat(-1)
                    .playOn(animatedAdIc)
        } catch (thex: Throwable) {
            thex.printStackTrace()
        }
        // Tapping the icon opens a bottom sheet fed by the same URL and JSON keys that
        // loadMoreApps uses.
        animatedAdIc.setOnClickListener {
            val bottomSheet = BottomSheetBuilder.create(this@StatusActivity)
            bottomSheet.url = AdConfig.moreAppsUrl
            bottomSheet.resourceKey = "apps"
            bottomSheet.typeKey = "type"
            bottomSheet.format = "json"
            bottomSheet.show(SheetType.SHEET_BOTTOM)
        }

        loadMoreApps()

        AdLoader.loadNative(findViewById<LinearLayout>(R.id.unit_ad), AdType.APP_INSTALL)

        // The apps panel starts hidden. The like button toggles it, and its liked state means
        // collapsed.
        linearMoreApps.visibility = View.GONE
        btnMoreOptions.setOnLikeListener(object : OnLikeListener {
            override fun liked(button: LikeButton) {
                // Scrolling is posted so it runs after the visibility change has gone through
                // layout. unLiked scrolls 100 pixels down to bring the opened panel into view.
                scrollView.post { scrollView.scrollTo(0, 0) }
                linearMoreApps.visibility = View.GONE
            }

            override fun unLiked(button: LikeButton) {
                scrollView.post { scrollView.scrollTo(0, 100) }
                linearMoreApps.visibility = View.VISIBLE
            }
        })

        // Applies the font to every view in the window's tree as it stands at the end of onCreate.
        AppUtils.setViewFont(this, window.decorView as ViewGroup, "HacenTunisiaLt.ttf")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeat(-1) bounce, which would otherwise keep running on the icon.
        adIconAnimation?.stop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only grantResults[0] is checked, matching the single permission requested. An empty
        // array, as when the request is interrupted, counts as a denial.
        if (requestCode == REQUEST_PERMISSIONS_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewPermissionDenied.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            loadStatuses()
        } else {
            val message = String.format(resources.getString(R.string.wastatus_permission_denied_text), resources.getString(ConsentR.string.app_name))
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            // On denial the panel comes back and the spinner hides, so the panel's button can ask
            // again.
            viewPermissionDenied.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val adsItem = menu!!.findItem(R.id.action_ads)
        // animatedAdIc is lateinit and is assigned in onCreate, which runs before the menu is
        // created, so it is ready here.
        adsItem.actionView = animatedAdIc
        adsItem.isVisible = true
        return true
    }

    fun loadStatuses() {
        // If the package named here is not installed, the folder is never read and the error text
        // is shown instead.
        if (AppUtils.isAppInstalled("com.whatsapp", packageManager)) {
            val adapter = StatusAdapter(this@StatusActivity)
            recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter

            // The path is the hidden .Statuses folder under the primary external storage root.
            val targetPath = StringBuffer().append(Environment.getExternalStorageDirectory().absolutePath).append("/WhatsApp/Media/.Statuses/")
            val targetDirectory = File(targetPath.toString())
            // listFiles returns null when the path is not a readable directory. The null checks
            // below then leave both item lists unchanged, but the two sections are still added,
            // empty.
            var files = targetDirectory.listFiles()

            // Newest statuses first
            if (files != null && files.isNotEmpty()) {
                // The sort works in place, so it decides which index each file receives in the
                // loop below.
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            }

            // Each index comes from the whole sorted array, so the image and video lists share one
            // numbering. For example, with [a.mp4 newest, b.jpg, c.txt], a.mp4 gets 0 in
            // videoItems, b.jpg gets 1 in imageItems, and c.txt is skipped.
            files?.forEachIndexed { index, file ->
                if (file.name.endsWith(".jpg") || file.name.endsWith(".jpeg") || file.name.endsWith(".png")) {
                    // The extension match is case sensitive, so a name ending in .JPG is skipped.
                    // Files with any other ending go into neither list.
                    imageItems.add(StatusFile(index, file.name, file.absolutePath, false, file.lastModified()))
                }
                if (file.name.endsWith(".mp4")) {
                    videoItems.add(StatusFile(index, file.name, file.absolutePath, true, file.lastModified()))
                }
            }

            sections.add(StatusSection("images", false, imageItems))
            sections.add(StatusSection("Videos", true, videoItems))

            // Each section is appended to the adapter's nullable items list, and a full refresh is
            // requested after every append. If items is null, nothing is added but the refresh
            // still runs.
            sections.forEach {
                adapter.items?.add(it)
                adapter.notifyDataSetChanged()
            }
            progressBar.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            tvError.visibility = View.VISIBLE
            tvError.text = "Whatsapp not installed"
        }
    }

    fun loadMoreApps() {
        // This anonymous subclass restyles each row after the base adapter has bound it. The title
        // turns white, the subtitle sits on an accent gradient with a white 2f stroke, and the
        // avatar gets a static border of five arches over 90 degrees. The cast assumes every
        // holder is an AppViewHolder.
        val adapter = object : AppsAdapter(this@StatusActivity) {
            override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
                super.onBindViewHolder(viewHolder, position)
                val appViewHolder = viewHolder as AppsAdapter.AppViewHolder

                appViewHolder.titleView.setTextColor(resources.getColor(ConsentR.color.white))
                appViewHolder.subtitleView.setTextColor(resources.getColor(ConsentR.color.black50))

                val gd = GradientBuilder(this@StatusActivity)
                gd.strokeColor = resources.getColor(ConsentR.color.white)
                gd.strokeWidth = 2f
                gd.gradientColors = intArrayOf(resources.getColor(R.color.colorAccentPrimary),
                        resources.getColor(R.color.colorAccentPrimary))

                appViewHolder.subtitleView.setBackgroundDrawable(gd.build())


                appViewHolder.avatar.apply {
                    isAnimating = false
                    borderThickness = 5
                    highlightBorderColor = resources.getColor(R.color.colorAccentPrimary)
                    highlightBorderColorEnd = resources.getColor(R.color.colorAccentPrimary)
                    distanceToBorder = 6
                    numberOfArches = 5
                    totalArchesDegreeArea = 90f
                }
            }
        }

        // The request is given the URL and the JSON keys for the app list and the item type before
        // load is called.
        val request = AppsRequest.create(this@StatusActivity)
        request.url = AdConfig.moreAppsUrl
        request.resourceKey = "apps"
        request.typeKey = "type"
        request.format = "json"

        // Both callbacks hide the spinner, but only onSuccess shows the list. After an error, the
        // strip keeps whatever visibility it had before.
        request.load(object : AppsCallback {
            override fun onError(message: String?) {
                moreAppsProgressBar?.visibility = View.GONE
            }

            override fun onSuccess(pojo: ArrayList<AppInfo>) {
                pojo.getOrNull(0)?.title.toString()
                adapter.setItems(pojo)
                moreAppsProgressBar?.visibility = View.GONE
                recyclerViewMoreApps.visibility = View.VISIBLE
            }
        })

        // One span in horizontal orientation gives a single row that scrolls sideways. The adapter
        // is attached here, after load has started, and onSuccess fills it through setItems when
        // results arrive.
        val gridLayoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerViewMoreApps.layoutManager = gridLayoutManager
        recyclerViewMoreApps.itemAnimator = DefaultItemAnimator()
        recyclerViewMoreApps.adapter = adapter
    }


}
