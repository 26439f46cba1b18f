/*
 * Shows a single in-house promotion card. On construction it inflates a fixed layout into itself
 * and caches its child views. If the first styled attribute is true, it immediately requests the
 * in-app list from the server. load() enqueues an asynchronous Retrofit call, and its callback
 * either picks one entry for setNative to bind text, images, rating and click handlers to the
 * cached views, or hides the view. Outcomes go to the optional NativeAdViewListener, which is only
 * notified if it is set before the callback runs.
 */
package com.garlevan.statussaver.server

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garlevan.statussaver.server.retrofit.client.RetrofitClientApi
import com.garlevan.statussaver.server.retrofit.model.InApp
import com.garlevan.whatsapp.statussaver.R

import java.util.Locale
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.AnimationCallbacks
import unnamed.IntentUtils
import unnamed.StyleableAttrs
import unnamed.UrlConstants
import unnamed.ViewScaleAnimator
import unnamed.CommonUtils.Companion.getLastPathSegment2

/**
 * findViews fills every view field once during construction, and a field stays null when the
 * layout lacks the matching id, so each use goes through a safe call and does nothing in that
 * case.
 */
class NativeAdView : LinearLayout {
    private var mMediaView: RelativeLayout? = null
    private var mIconImage: ImageView? = null
    private var mChoicesInfoIcon: ImageView? = null
    private var mChoicesInfoCloseIcon: ImageView? = null
    private var mChoicesInfoPrivacyText: TextView? = null
    private var mChoicesInfoContainer: FrameLayout? = null
    private var mTitleText: TextView? = null
    private var mPriceText: TextView? = null
    private var mRatingBarStars: RatingBar? = null
    private var mCallToAction: Button? = null
    /**
     * initViews reads this from the first entry of StyleableAttrs.attrs before inflation, so
     * inflateView can decide whether to start loading.
     */
    private var isAutoLoad = false
    /**
     * With no listener set, load results and clicks are not reported anywhere.
     */
    private var mListener: NativeAdViewListener? = null

    constructor(context: Context) : super(context) {
        initViews(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs, defStyleAttr, defStyleAttr)
    }

    /**
     * The four-argument LinearLayout constructor only exists from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Each lookup is cast to a nullable type, so a missing id yields null instead of throwing;
     * this must run after the layout is inflated into this view.
     */
    private fun findViews() {
        mCallToAction = findViewById<View>(R.id.install_button) as Button?
        mMediaView = findViewById<View>(R.id.media_image) as RelativeLayout?
        mIconImage = findViewById<View>(R.id.icon_image) as ImageView?
        mChoicesInfoIcon = findViewById<View>(R.id.choices_info_image) as ImageView?
        mChoicesInfoContainer = findViewById<View>(R.id.choices_info_container) as FrameLayout?
        mChoicesInfoCloseIcon = findViewById<View>(R.id.choices_info_close) as ImageView?
        mChoicesInfoPrivacyText = findViewById<View>(R.id.choices_info_privacy) as TextView?
        mTitleText = findViewById<View>(R.id.title_text) as TextView?
        mPriceText = findViewById<View>(R.id.price_text) as TextView?
        mRatingBarStars = findViewById<View>(R.id.rating_bar) as RatingBar?
    }

    /**
     * Order matters: the layout is attached to this view first, then the children are looked up,
     * and only then may load run, because its result is bound to those children.
     */
    private fun inflateView(context: Context) {
        inflate(context, R.layout.native_ad_layout, this)
        findViews()
        if (isAutoLoad) {
            load()
        }
    }

    /**
     * The TypedArray is recycled in finally even if reading fails, and isAutoLoad must be set here
     * before inflateView checks it.
     */
    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.attrs, defStyleAttr, defStyleRes)
        try {
            // With the attribute absent from XML, getBoolean returns false and nothing is
            // requested until load() is called explicitly.
            isAutoLoad = a.getBoolean(0, false)
        } finally {
            a.recycle()
        }
        inflateView(context)
    }

    fun setAdListener(listener: NativeAdViewListener) {
        mListener = listener
    }

    /**
     * The text size and typeface setters do nothing when the target view was not found, and they
     * work any time after construction because the views are cached then.
     */
    fun setCallToActionTextSize(textSize: Float) {
        mCallToAction?.textSize = textSize
    }

    fun setTitleTextSize(textSize: Float) {
        mTitleText?.textSize = textSize
    }

    fun setCallToActionTypeface(font: Typeface) {
        mCallToAction?.typeface = font
    }

    fun setTitleTypeface(font: Typeface) {
        mTitleText?.typeface = font
    }

    /**
     * The request is built and enqueued, so this returns at once and the result arrives in the
     * callback; exceptions thrown while building or enqueuing reach the outer handler and are
     * reported without hiding the view.
     */
    fun load() {
        try {
            RetrofitClientApi.getInstance(context)
                    .getRetrofitClientApiWithAuth(UrlConstants.appUrl, UrlConstants.serverUrl)
                    .getInAppHomeScreen(UrlConstants.supportUrl, UrlConstants.mailUrl, "android/inapp")
                    .enqueue(object : Callback<List<InApp>> {
                        override fun onFailure(call: Call<List<InApp>>, t: Throwable) {
                            mListener?.onAdFailed("Error message " + t.message)
                        }

                        // A non-2xx response or no matching entry hides the view and reports a
                        // failure, a match is bound and reported as loaded, and a successful
                        // response with a null body changes nothing and calls no listener method.
                        override fun onResponse(call: Call<List<InApp>>, response: Response<List<InApp>>) {
                            try {
                                if (response.isSuccessful) {
                                    if (response.body() != null) {
                                        // An entry is kept only if it is available, is not this
                                        // app itself, and links to this app's package, compared
                                        // case-insensitively. The loop does not stop early, so the
                                        // last match wins: with entries A and B both linked to
                                        // this app, B is shown.
                                        var installApp: InApp? = null
                                        for (app: InApp in response.body()!!) {
                                            if (app.available && !app.packageName.equals(context.packageName, true)) {
                                                if (app.packageNameLinked.equals(context.packageName, true)) {
                                                    installApp = app
                                                }
                                            }
                                        }
                                        if (installApp != null) {
                                            // Binding happens before onAdLoaded, so the listener
                                            // sees a populated view.
                                            setNative(installApp)
                                            mListener?.onAdLoaded()
                                        } else {
                                            visibility = GONE
                                            mListener?.onAdFailed("App is not available")
                                        }
                                    }
                                } else {
                                    visibility = GONE
                                    mListener?.onAdFailed("Error code is " + response.code())
                                }
                            } catch (e: Exception) {
                                // Exceptions while choosing or binding an entry hide the view and
                                // are reported to the listener.
                                e.printStackTrace()
                                visibility = GONE
                                mListener?.onAdFailed("Error message " + e.message)
                            }
                        }
                    })
        } catch (e: Exception) {
            mListener?.onAdFailed("Error message " + e.message)
        }
    }

    /**
     * Each optional field is applied only when non-null, so a missing name, button text, icon or
     * cover leaves whatever the layout already shows. Images load asynchronously through Glide and
     * are set when ready, and the empty onLoadCleared leaves the last drawable in place.
     */
    private fun setNative(installApp: InApp) {
        installApp.name?.let { mTitleText?.text = it }
        installApp.callToActionText?.let { mCallToAction?.text = it }
        installApp.icon?.let {
            Glide.with(context).load(it).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        mIconImage?.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
        installApp.cover?.let {
            Glide.with(context).load(it).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The cover is applied as the container's background, not as an image view
                    // source.
                    mMediaView?.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
        // A rating of 0 is treated as absent and leaves the bar at its layout value.
        if (installApp.ratedStars != 0f) mRatingBarStars?.rating = installApp.ratedStars
        // The click handler is installed only when the entry has a packageName; the handler
        // rereads it and runs its routing after the press animation ends.
        installApp.packageName?.let {
            mCallToAction?.setOnClickListener { view: View? ->
                ViewScaleAnimator(view).withEndAction {
                    val context = getContext()
                    val packageName = installApp.packageName
                    if (packageName != null) {
                        val PACKAGE_PATTERN = "^([A-Za-z]{1}[A-Za-z\\d_]*\\.)+[A-Za-z][A-Za-z\\d_]*$"
                        if (Pattern.matches(PACKAGE_PATTERN, packageName)) {
                            run {
                                try {
                                    // The store app is tried through a market URI first, and any
                                    // Throwable, including no activity to handle it, falls back to
                                    // opening the equivalent https store page.
                                    val uri = String.format(Locale.ENGLISH, "market://details?id=%1s", packageName)
                                    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("$uri"))
                                    // NEW_TASK lets the activity start from a non-activity
                                    // context.
                                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    context?.startActivity(marketIntent)
                                } catch (e: Throwable) {
                                    val url = String.format(Locale.ENGLISH, "https://play.google.com/store/apps/details?id=%1s", packageName)
                                    IntentUtils.openUrl(context, "$url")
                                }
                            }
                        } else if (android.util.Patterns.WEB_URL.matcher(packageName).matches()) {
                            // Branches are checked in order with case-insensitive substring tests,
                            // so a URL containing both instagram and fb goes to Instagram; the
                            // last path segment is passed as the profile or page identifier.
                            if (packageName.contains("instagram", true)) {
                                IntentUtils.openInstagramProfile(context, getLastPathSegment2(packageName))
                            } else if (packageName.contains("fb", true) || packageName.contains("facebook", true)) {
                                IntentUtils.openFacebookPage(this@NativeAdView.context, getLastPathSegment2(packageName), getLastPathSegment2(packageName))
                            } else if (packageName.contains("twitter", true)) {
                                IntentUtils.openTwitterProfile(context, getLastPathSegment2(packageName), getLastPathSegment2(packageName))
                            } else {
                                // Any other web URL is opened with a plain VIEW intent, and a
                                // missing handler is only logged.
                                run {
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(packageName))
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                    // This is reported after routing on every press, whether or not the
                    // packageName matched either pattern.
                    mListener?.onAdClick()
                }
            }
        }
        // The choices-info handlers are attached only when the entry has a privacy value. The icon
        // shows the info container, the close icon hides it, and the privacy text opens the value
        // as a URL, each after its scale animation finishes.
        installApp.privacy?.let {
            mChoicesInfoIcon?.setOnClickListener { view: View? -> ViewScaleAnimator(view).withListener(object : AnimationCallbacks() {
                override fun onAnimationEnd() {
                    super.onAnimationEnd()
                    mChoicesInfoContainer?.visibility = View.VISIBLE
                }
            })
            }
            mChoicesInfoCloseIcon?.setOnClickListener { view: View? -> ViewScaleAnimator(view).withListener(object : AnimationCallbacks() {
                override fun onAnimationEnd() {
                    super.onAnimationEnd()
                    mChoicesInfoContainer?.visibility = View.GONE
                }
            })
            }
            mChoicesInfoPrivacyText?.setOnClickListener { view: View? -> ViewScaleAnimator(view).withListener(object : AnimationCallbacks() {
                override fun onAnimationEnd() {
                    super.onAnimationEnd()
                    IntentUtils.openUrl(context, installApp.privacy.toString())
                }
            })
            }
        }
    }

    /**
     * onAdLoaded follows a successful bind, onAdFailed carries a text reason for each failure path
     * in load, and onAdClick follows each call-to-action press.
     */
    interface NativeAdViewListener {
        fun onAdClick()

        fun onAdFailed(description: String?)

        fun onAdLoaded()
    }

    companion object {
        private val TAG = NativeAdView::class.java.canonicalName
        private val mHandler: Handler = Handler(Looper.getMainLooper())
    }
}
