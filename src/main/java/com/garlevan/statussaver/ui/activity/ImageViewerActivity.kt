/*
 * Shows a swipeable, full-screen gallery of the image stories passed in through the launching
 * intent, with next/previous buttons, a timed slideshow, and save, delete, repost and share
 * actions. onCreate reads the list, start index and flags from the extras, then attaches
 * ImagePagerAdapter and PageFader to the ViewPager and routes every button to onClick. The
 * currentPosition field is the shared cursor: page scrolls, the buttons and the slideshow timer
 * move it, and delete, save and the menu actions read it. Deleting goes through DeleteTask, which
 * removes the file off the main thread and then ends the activity with a result naming the index.
 */
package com.garlevan.statussaver.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.ads.consent.core.AdMobHandler
import com.garlevan.statussaver.ui.model.Stories
import com.garlevan.whatsapp.statussaver.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdSize

import java.io.File
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import unnamed.AdConfig
import unnamed.AppUtils
import unnamed.DialogUtils
import unnamed.MediaSaver
import unnamed.SaveListener

/**
 * The activity is its own page-change and click listener, so a single onClick dispatches every
 * button by view id.
 */
class ImageViewerActivity : BaseCompatActivity(), ViewPager.OnPageChangeListener, View.OnClickListener {
    var actionMenuItem: MenuItem? = null
    var adHandler: AdMobHandler? = null
    lateinit var adapter: ImagePagerAdapter
    lateinit var bottomLayout: RelativeLayout
    /**
     * Index into mediaItems. It must stay within 0..itemCount-1 whenever onClick or
     * onOptionsItemSelected index the list with it.
     */
    var currentPosition: Int = 0
    var fromSaved: Boolean = false
    /**
     * Set from mediaItems.size in onCreate. Next/previous wrapping and the random shuffle pick
     * both depend on it matching the list size.
     */
    var itemCount: Int = 0
    var mediaItems = ArrayList<Stories>()
    lateinit var pauseButton: FrameLayout
    lateinit var random: Random
    var pageTransformer = PageFader()
    /**
     * Screen pixel size, used as the Glide target size for each page.
     */
    var screenHeight: Int = 0
    var screenWidth: Int = 0
    var shuffle: Boolean = false
    /**
     * Milliseconds, set to 2000 in onCreate. It is used both as the slideshow's first delay and as
     * its period.
     */
    var slideInterval: Int = 0
    lateinit var slideButton: FrameLayout
    /**
     * Only assigned when a slideshow starts. Code that cancels it must first be sure a slideshow
     * has been started.
     */
    lateinit var slideTask: TimerTask
    /**
     * A cancelled Timer cannot schedule again, so starting a slideshow replaces this with a new
     * Timer.
     */
    var slideTimer = Timer()
    lateinit var saveButton: FrameLayout
    lateinit var toolbar: Toolbar
    lateinit var viewPager: ViewPager

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * During a drag, position is the page on the left, so currentPosition follows whichever page
     * is being scrolled. Any failure reading the name, such as an index out of range or an empty
     * name, leaves a blank title.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPosition = position

        try {
            val filePath = File(mediaItems[currentPosition].filePath).name
            if (actionMenuItem != null) {
                actionMenuItem!!.setVisible(Character.isLetter(filePath.toCharArray()[0]))
            }
            supportActionBar?.title = filePath
        } catch (e: Exception) {
            supportActionBar?.title = ""
        }

    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * The path is read before dispatch, so every button needs a valid currentPosition and a
     * non-null filePath, or the !! throws.
     */
    override fun onClick(view: View) {
        val index_path: String = mediaItems[currentPosition].filePath!!
        when (view.id) {
            R.id.btn_pause -> {
                // Both the task and the timer are stopped. Play and pause then swap back, so a
                // visible pause button always means a slideshow is running.
                slideTask.cancel()
                slideTimer.cancel()
                slideButton.visibility = View.VISIBLE
                pauseButton.visibility = View.GONE
            }
            R.id.rlDelete -> {
                // Pause is only visible once a slideshow has started, which guarantees slideTask
                // is initialised before it is cancelled here.
                if (pauseButton.visibility == View.VISIBLE) {
                    slideTask.cancel()
                    slideTimer.cancel()
                    slideButton.visibility = View.VISIBLE
                    pauseButton.visibility = View.GONE
                }
                // index_path was captured at click time, so pages turning while the dialog is open
                // do not change which file is deleted.
                val deleteDialogListener = object : DialogUtils.OnConfirmListener {
                    override fun onConfirm(di: DialogInterface) {
                        di.dismiss()
                        DeleteTask(index_path).execute()
                    }
                }
                val builder = AlertDialog.Builder(this)
                builder.setMessage(resources.getString(R.string.delete_item_msg))
                builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
                builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, _ -> deleteDialogListener.onConfirm(dialog) }
                val dialog = builder.create()
                // The window of a created AlertDialog is non-null, so the custom animation style
                // can be set before show().
                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                dialog.show()

            }
            R.id.rlSave ->{
                // Both callbacks post their toast through runOnUiThread, so it shows on the main
                // thread whichever thread calls them.
                MediaSaver(this).saveMedia(index_path, false, object : SaveListener {
                    override fun onSaveSuccess() {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                Toast.makeText(this@ImageViewerActivity, "Save Done :)", Toast.LENGTH_SHORT).show();

                            }
                        })

                    }

                    override fun onSaveFailed() {
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                Toast.makeText(this@ImageViewerActivity, "Save Fail :/", Toast.LENGTH_SHORT).show();

                            }
                        })
                    }


                });

            }
            R.id.rlNext -> {
                // Shuffle picks uniformly from 0..itemCount-1 and may pick the current page again.
                // Otherwise the cursor wraps: with 5 items, position 4 goes to 0.
                if (shuffle) {
                    currentPosition = random.nextInt(itemCount)
                } else if (currentPosition < itemCount - 1) {
                    currentPosition++
                } else {
                    currentPosition = 0
                }
                this.viewPager.setCurrentItem(this.currentPosition, true)
            }
            R.id.rlPrevious -> {
                // Mirror of next: with 5 items, position 0 wraps to 4 unless shuffle is on.
                currentPosition = if (shuffle) {
                    random.nextInt(itemCount)
                } else if (currentPosition > 0) {
                    currentPosition - 1
                } else {
                    itemCount - 1
                }
                this.viewPager.setCurrentItem(this.currentPosition)
            }
            R.id.btn_slideshow -> {

                val anim = if (bottomLayout.visibility == View.VISIBLE) {
                    AnimationUtils.loadAnimation(this, R.anim.fade_in)
                } else {
                    AnimationUtils.loadAnimation(this, R.anim.fade_in)
                }
                this.viewPager.startAnimation(anim)

                // A fresh Timer is needed because any earlier one may have been cancelled by pause
                // or delete.
                slideTimer = Timer()
                slideTask = object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the page change is posted
                        // to the UI thread.
                        this@ImageViewerActivity.runOnUiThread(object : Runnable {
                            override fun run() {
                                // Once a tick has pushed the cursor to itemCount, the next tick
                                // steps it back by one, stops the timer, and restores the play
                                // button. With 5 items, the tick at index 4 sets 5, and the
                                // following tick ends the show.
                                if (this@ImageViewerActivity.currentPosition >= this@ImageViewerActivity.itemCount) {
                                    this@ImageViewerActivity.currentPosition--
                                    this@ImageViewerActivity.slideTask.cancel()
                                    this@ImageViewerActivity.slideTimer.cancel()
                                    this@ImageViewerActivity.bottomLayout.visibility
                                    this@ImageViewerActivity.slideButton.visibility = View.VISIBLE
                                    this@ImageViewerActivity.pauseButton.visibility = View.GONE
                                    return
                                }
                                // Without shuffle the cursor advances with no wrap, so the show
                                // ends after the last image. With shuffle the pick never reaches
                                // itemCount, so it runs until paused.
                                val currentPosition: Int = if (!shuffle) {
                                    this@ImageViewerActivity.currentPosition + 1
                                } else {
                                    this@ImageViewerActivity.random.nextInt(itemCount)
                                }
                                this@ImageViewerActivity.currentPosition = currentPosition
                                this@ImageViewerActivity.run { this.viewPager.setCurrentItem(this.currentPosition, true) }
                            }
                        })
                    }
                }
                // The first advance comes after one interval, then every 2000 ms. Fixed-rate
                // scheduling runs late ticks in quick succession to catch up.
                slideTimer.scheduleAtFixedRate(slideTask, slideInterval.toLong(), slideInterval.toLong())
                this.slideButton.visibility = View.GONE
                this.pauseButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Order matters here: views and listeners are bound before the extras are read, and the
     * optional auto-play comes last because onClick indexes mediaItems.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while viewing, so a slideshow is not cut off by screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AppUtils.applyTheme(this)
        setContentView(R.layout.activity_image_viewer)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        random = Random()
        slideInterval = 2000

        adHandler = AdMobHandler.Builder()
                .setContext(this)
                .setAppUnitId(AdConfig.appUnitId)
                .setAdViewUnitId(AdConfig.adViewUnitId)
                .setInterstitialUnitId(AdConfig.interstitialUnitId)
                .setAdViewSize(AdSize.SMART_BANNER).build();


        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_return_arrow)
            // The app name is a placeholder; once extras are read, it is replaced by the current
            // file's name.
            supportActionBar?.title = resources.getString(com.garlevan.whatsapp.statussaver.R.string.app_name)
            AppUtils.setViewFont(this, toolbar, "HacenTunisiaLt.ttf")

            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@ImageViewerActivity.finish()
                }
            })
        }
        findViewById<View>(R.id.rlNext).setOnClickListener(this)
        findViewById<View>(R.id.rlPrevious).setOnClickListener(this)
        findViewById<View>(R.id.rlDelete).setOnClickListener(this)

        saveButton = findViewById<View>(R.id.rlSave) as FrameLayout
        saveButton.setOnClickListener(this)
        this.slideButton = findViewById<View>(R.id.btn_slideshow) as FrameLayout
        this.pauseButton = findViewById<View>(R.id.btn_pause) as FrameLayout
        this.viewPager = findViewById<View>(R.id.view_pager) as ViewPager
        this.bottomLayout = findViewById<View>(R.id.rlBottom) as RelativeLayout
        this.slideButton.setOnClickListener(this)
        this.pauseButton.setOnClickListener(this)
        this.viewPager.setOnPageChangeListener(this)
        // Without extras the pager never gets an adapter, the list stays empty and no ad is
        // loaded.
        val extras = intent.extras
        if (extras != null) {
            currentPosition = extras.getInt("index", 0)
            fromSaved = extras.getBoolean("is_from_saved")
            mediaItems = extras.getParcelableArrayList<Stories>("image_items") as ArrayList<Stories>
            // The save button shows only when is_from_saved is false.
            saveButton.visibility = if (fromSaved) View.GONE else View.VISIBLE
            // True draws pages in reverse order. PageFader sets each page's alpha as it moves.
            viewPager.setPageTransformer(true, pageTransformer)
            adapter = ImagePagerAdapter()
            viewPager.setAdapter(adapter)
            viewPager.setCurrentItem(currentPosition)
            // itemCount is assigned after the adapter is set, so nothing before this line may use
            // it.
            itemCount = mediaItems.size
            try {
                val title = File(mediaItems[currentPosition].filePath).name
                // Names longer than 15 characters are cut, e.g. "status_image_0001.jpg" (21 chars)
                // shows as "status_image_00..".
                supportActionBar?.title = if (title.length > 15) title.substring(0, 15) + ".." else title

            } catch (ex: Exception) {
                supportActionBar?.title = ""

            }

            // The "play" extra starts the slideshow by running the same path as tapping the
            // slideshow button.
            if (extras.getBoolean("play", false)) {
                onClick(this.slideButton)
            }
            val adContainer = findViewById<View>(R.id.unit_ad) as LinearLayout
            adHandler?.loadAdView(adContainer, null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail, menu)
        return true
    }

    /**
     * Both actions send the file at currentPosition as an EXTRA_STREAM built by
     * AppUtils.getFileUri. Repost is pinned to one package with setPackage, so there is no
     * chooser, and it throws ActivityNotFoundException when that app is absent. Share goes through
     * a chooser. Other items fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val mediaPath = mediaItems[currentPosition].filePath
        when (item.itemId) {
            R.id.action_repost -> {
                try {
                    val filename = mediaPath
                    val whatsappIntent = Intent(Intent.ACTION_SEND)
                    whatsappIntent.setType("image/*")
                    whatsappIntent.setPackage("com.whatsapp")
                    val newFile = File(filename)
                    val uri = AppUtils.getFileUri(this, newFile)
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    startActivity(whatsappIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(this, resources.getString(R.string.ig_not_installed_msg), Toast.LENGTH_LONG).show()
                }
            }
            R.id.action_share -> {
                val shareImageLabel = resources.getString(R.string.share_image_label)
                val sharingIntent: Intent
                try {
                    sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "image/*"
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(this, File(mediaPath)))
                    startActivity(Intent.createChooser(sharingIntent, shareImageLabel))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(this, resources.getString(R.string.ig_not_installed_msg), Toast.LENGTH_LONG).show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancelling the timer ends its thread, so no more page changes are posted after the activity
     * is gone.
     */
    override fun onDestroy() {
        slideTimer.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs in three steps: a non-cancelable progress dialog on the UI thread, then the file delete
     * and media rescan in the background, then back on the UI thread to close the dialog, return
     * RESULT_OK with the index and is_image_deleted, and finish.
     */
    inner class DeleteTask(val filePath: String) : AsyncTask<Void, Void, Void>() {
        var progressDialog: ProgressDialog? = null

        override fun onPreExecute() {
            super.onPreExecute()

            progressDialog = ProgressDialog(this@ImageViewerActivity)
            progressDialog!!.setMessage(resources.getString(R.string.deleting_label))
            progressDialog!!.setCancelable(false)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.show()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            File(filePath).delete()
            // Rescanning the path after deleting lets the system media index drop the entry for
            // the removed file.
            AppUtils.scanMediaFile(applicationContext, File(filePath), "image/*")
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // Any exception from dismissing is swallowed, so the result is still set and the
            // activity still finishes.
            try {
                if (progressDialog != null && progressDialog!!.isShowing()) {
                    progressDialog!!.dismiss()
                }
            } catch (e: Exception) {

            }
            val resultIntent = Intent()
            // This sends currentPosition as it stands when the task completes, which lets the
            // launching screen find the removed item.
            resultIntent.putExtra("index", currentPosition)
            resultIntent.putExtra("is_image_deleted", true)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Builds one image view per page. The view itself is the page key, so isViewFromObject
     * compares by identity and destroyItem removes that same view.
     */
    inner class ImagePagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return mediaItems.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun instantiateItem(view: View, position: Int): Any {
            val imagePath: String = mediaItems[position].filePath!!
            val imageView = AppCompatImageView(this@ImageViewerActivity)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.setAdjustViewBounds(true)
            // The image is center-cropped and then given 50 px rounded corners, at a size of
            // screen width by height minus 100. For example, a 1080×2340 screen gives 1080×2240.
            // dontAnimate turns off Glide's cross-fade.
            val options = RequestOptions()
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(50)))
                .override(screenWidth, screenHeight - 100).dontAnimate()
            val requestBuilder = Glide.with(this@ImageViewerActivity).asDrawable()
            requestBuilder.load(File(imagePath))
            requestBuilder.apply(options)
            requestBuilder.into(imageView)
            (view as ViewPager).addView(imageView, layoutParams)
            return imageView
        }

        override fun destroyItem(view: View, position: Int, o: Any) {
            (view as ViewPager).removeView(o as ImageView)
        }

        /**
         * Returning null means the adapter keeps no state of its own to restore. The pages are
         * rebuilt from mediaItems.
         */
        override fun saveState(): Parcelable? {
            return null
        }
    }

    /**
     * Fades pages by distance from center. Position 0 gives alpha 1, ±0.5 gives 0.3 + 0.5 × 0.7 =
     * 0.65, and ±1 gives 0.3, the floor. Pages beyond ±1 are off screen and are set fully
     * transparent.
     */
    class PageFader : ViewPager.PageTransformer {
        val minAlpha = 0.3f
        override fun transformPage(view: View, position: Float) {
            if (position < -1f || position > 1f) {
                view.alpha = 0f
                return
            }
            view.alpha = minAlpha + (1 - abs(position)) * (1.0f - minAlpha)
        }
    }
}
