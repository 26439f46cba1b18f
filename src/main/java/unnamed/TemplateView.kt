/*
 * Custom RelativeLayout that inflates a native ad layout and fills it from a NativeAd. The
 * constructor picks the layout, inflates it into itself and caches the child views by id.
 * onNativeAdLoaded then stores the ad, applies templateStyle and binds the ad's fields to those
 * views. Each bound view is registered with the NativeAdView so the ad library can track it.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.garlevan.whatsapp.statussaver.R

class TemplateView(
    context: Context?,
    @LayoutRes templateRes: Int
) : RelativeLayout(context) {

    @LayoutRes
    var templateRes: Int = templateRes

    var unitId: String? = null

    var adMobNativeListener: AdMobNativeListener? = null

    var templateStyle: TemplateStyle? = null

    private var nativeAdView: NativeAdView? = null

    private var nativeAd: NativeAd? = null

    private var headlineView: TextView? = null

    private var storeOrAdvertiserView: TextView? = null

    private var bodyView: TextView? = null

    private var starRatingView: RatingBar? = null

    private var callToActionView: Button? = null

    private var iconView: ImageView? = null

    private var mediaView: MediaView? = null

    private var backgroundView: ConstraintLayout? = null


    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Reads the theme's value for the first attribute in CommonUtils.TEMPLATE_TYPE_ATTRS. When
        // that value is set, it replaces the constructor's layout.
        val attributes = context!!.theme.obtainStyledAttributes(null, CommonUtils.TEMPLATE_TYPE_ATTRS, 0, 0)
        try {
            if (attributes.hasValue(0)) {
                this.templateRes = attributes.getResourceId(
                    0, R.layout.gnt_medium_template_view
                )
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws.
            attributes.recycle()
        }

        // The layout is attached to this view, and any id missing from it leaves its field null,
        // which the null-safe calls below skip.
        View.inflate(getContext(), this.templateRes, this)

        nativeAdView = findViewById(R.id.unified_native_ad_view)
        headlineView = findViewById(R.id.tv_primary)
        storeOrAdvertiserView = findViewById(R.id.tv_secondary)
        bodyView = findViewById(R.id.tv_body)
        findViewById<TextView>(R.id.tv_ad_badge)
        starRatingView = findViewById(R.id.rating_bar)
        // Disabled so the rating bar only displays the rating.
        starRatingView?.setEnabled(false)
        callToActionView = findViewById(R.id.btn_call_to_action)
        iconView = findViewById(R.id.icon_imageview)
        mediaView = findViewById(R.id.media_view)
        backgroundView = findViewById(R.id.background)
        mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    /**
     * Requires a non-null ad.
     */
    private fun setNativeAd(nativeAd: NativeAd?) {
        val store = nativeAd!!.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon

        nativeAdView?.setCallToActionView(callToActionView)
        nativeAdView?.headlineView = headlineView
        nativeAdView?.mediaView = mediaView
        storeOrAdvertiserView?.setVisibility(View.VISIBLE)

        // A store with no advertiser shows the store and registers the view as the store view. No
        // store and no advertiser leaves the line empty. Otherwise the advertiser is shown, even
        // when a store is also set.
        var secondaryText: String?
        if (!TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)) {
            nativeAdView?.setStoreView(storeOrAdvertiserView)
            secondaryText = store
        } else if (TextUtils.isEmpty(advertiser)) {
            secondaryText = ""
        } else {
            nativeAdView?.setAdvertiserView(storeOrAdvertiserView)
            secondaryText = advertiser
        }

        headlineView?.setText(headline)
        callToActionView?.setText(cta)
        // A positive rating replaces the secondary line: for 4.5 the bar shows 4.5 of 5 stars and
        // the store or advertiser text is hidden.
        if (starRating != null && starRating > 0.0) {
            storeOrAdvertiserView?.setVisibility(View.GONE)
            starRatingView?.setVisibility(View.VISIBLE)
            starRatingView?.max = 5
            starRatingView?.rating = starRating.toFloat()
            nativeAdView?.setStarRatingView(starRatingView)
        } else {
            storeOrAdvertiserView?.setText(secondaryText.toString())
            storeOrAdvertiserView?.setVisibility(View.VISIBLE)
            starRatingView?.setVisibility(View.GONE)
        }
        if (icon != null) {
            iconView?.setVisibility(View.VISIBLE)
            iconView?.setImageDrawable(icon.getDrawable())
        } else {
            iconView?.setVisibility(View.GONE)
        }
        if (bodyView != null) {
            bodyView?.setText(body)
            nativeAdView?.bodyView = bodyView
        }
        // The ad is attached last, after all asset views have been registered.
        nativeAdView?.setNativeAd(nativeAd)
    }

    /**
     * Requires a non-null style. Null backgrounds are skipped for the container and button, but
     * the media view always takes mainBackground.
     */
    private fun setStyles(templateStyle: TemplateStyle?) {
        this.templateStyle = templateStyle

        templateStyle!!.mainBackground?.also {
            backgroundView?.setBackground(it)
        }
        templateStyle.callToActionBackground?.also {
            callToActionView?.setBackground(it)
        }
        mediaView?.also {
            it.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            it.setBackground(templateStyle.mainBackground)
        }
        invalidate()
        requestLayout()
    }

    /**
     * Inflates the layout alongside the existing children. The cached child views are not looked
     * up again, so binding keeps targeting those found in the constructor.
     */
    fun setTemplateView(@LayoutRes templateRes: Int) {
        this.templateRes = templateRes
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(this.templateRes, this, true)
    }

    /**
     * Any layout other than the three known templates yields an empty string.
     */
    fun getTemplateTypeName(): String {
        val resourceId = this.templateRes
        return when {
            resourceId == R.layout.gnt_small_template_view -> {
                "small_template"
            }
            resourceId == R.layout.gnt_medium_template_view -> {
                "medium_template"
            }
            resourceId == R.layout.gnt_large_template_view -> {
                "large_template"
            }
            else -> {
                ""
            }
        }
    }

    companion object {


        @JvmField
        val TAG: String? = TemplateView::class.java.canonicalName

        /**
         * Populates a [TemplateView] layout with the data from [NativeAd].
         *
         * @param nativeAd the ad object that contains data that will be placed into the layout.
         */
        @JvmStatic
        fun TemplateView.onNativeAdLoaded(nativeAd: com.google.android.gms.ads.nativead.NativeAd?) {
            // Styles are applied before binding, so templateStyle must already be set or setStyles
            // throws.
            AdMobNativeAds.onAdLoaded(nativeAd)
            this.nativeAd = nativeAd
            setStyles(templateStyle)
            setNativeAd(this.nativeAd)
        }
    }

}
