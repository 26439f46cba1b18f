/*
 * Custom RelativeLayout that displays a Facebook Audience Network native ad. Construction sets the
 * background from theme attributes, inflates fb_native_layout into itself and looks up the ad
 * subviews. bindAdTo then fills those subviews from a NativeAd, applies the optional
 * NativeTemplateStyle to the title and registers the views for clicks and impressions. Call
 * setTemplateStyle before bindAdTo, because the style is read only while binding.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.garlevan.whatsapp.statussaver.R

class NativeAdView2(context: Context) : RelativeLayout(context) {
    private var templateStyle: NativeTemplateStyle? = null
    var unitId = null as String?

    var adListener: NativeAdCallback? = null

    private var backgroundColor = Color.WHITE

    /**
     * SavedStateFactory creates the SparseArray only on the first read of savedState.
     */
    private val savedStateLazy = lazy(SavedStateFactory)
    var nativeAd: NativeAd? = null

    var nativeAdLayout: NativeAdLayout? = null
    var adChoicesContainer: LinearLayout? = null
    var iconView: MediaView? = null
    var titleView: TextView? = null
    var mediaView: MediaView? = null
    var socialContextView: TextView? = null
    var bodyView: TextView? = null
    var sponsoredLabelView: TextView? = null
    var callToActionButton: Button? = null

    init {
        // With a null AttributeSet, only theme defaults and the fallback values apply; index 1 of
        // NativeAdStyleable.attributes sets the background, defaulting to white.
        val templateTypeAttr = context.theme.obtainStyledAttributes(
            null, NativeAdStyleable.attributes, 0, 0
        )

        try {
            templateTypeAttr.getBoolean(2, false)
            templateTypeAttr.getColor(0, Color.WHITE)
            backgroundColor = templateTypeAttr.getColor(1, Color.WHITE)
        } finally {
            // recycle sits in finally so the TypedArray is returned even if a read throws.
            templateTypeAttr.recycle()
        }
        setBackgroundColor(backgroundColor)
        try {
            // Passing this as root attaches the inflated layout as a child of this view.
            inflate(context, R.layout.fb_native_layout, this)

            nativeAdLayout = findViewById(R.id.native_ad_layout)
            val adView = findViewById<LinearLayout>(R.id.native_ad_container)

            // Each lookup may yield null if the layout lacks the id, so every later use goes
            // through a safe call.
            adChoicesContainer = this.findViewById<LinearLayout?>(R.id.ad_choices_container)
            iconView = this.findViewById<MediaView?>(R.id.native_icon_view)
            titleView = this.findViewById<TextView?>(R.id.native_ad_title)
            mediaView = this.findViewById<MediaView?>(R.id.native_ad_media)
            socialContextView = this.findViewById<TextView?>(R.id.native_ad_social_context)
            bodyView = this.findViewById<TextView?>(R.id.native_ad_body)
            sponsoredLabelView = this.findViewById<TextView?>(R.id.native_ad_sponsored_label)
            callToActionButton = this.findViewById<Button?>(R.id.native_ad_call_to_action)

        } catch (e: Exception) {
            // A failure leaves the remaining view fields null, and setNative then skips them.
            e.printStackTrace()
            e.localizedMessage
        }
    }

    /**
     * Set new native ads to show in native ad view
     *
     * @param ad new native ad to be shown
     */

    private fun setNative(ad: NativeAd) {
        // Detaching the ad from any earlier view first lets it be registered again below.
        ad.unregisterView()
        val adOptionsView = AdOptionsView(this.context, ad, this.nativeAdLayout)
        // Removing the old views keeps only one AdOptionsView when an ad is bound again.
        adChoicesContainer?.removeAllViews()
        adChoicesContainer?.addView(adOptionsView, 0)

        titleView?.text = ad.advertiserName
        sponsoredLabelView?.text = ad.sponsoredTranslation
        socialContextView?.text = ad.adSocialContext
        bodyView?.text = ad.adBodyText
        callToActionButton?.text = ad.adCallToAction
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift.
        callToActionButton?.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        if (templateStyle != null) {
            // A textColor of -1 or a textSize of -1f means unset, and the layout's own value
            // stays.
            if (templateStyle!!.textColor != -1) {
                titleView?.setTextColor(templateStyle!!.textColor!!)
            }
            if (templateStyle!!.textSize != -1f) {
                titleView?.setTextSize(templateStyle!!.textSize!!)
            }
            if (templateStyle!!.typeface != null) {
                titleView?.typeface = templateStyle!!.typeface
            }
            // The secondary label colours are fixed at the default (-1), so they only apply without a style
            if (templateStyle?.let { -1 } != -1) {
                sponsoredLabelView?.setTextColor(templateStyle?.let { -1 }!!)
            }
            templateStyle!!
            if (templateStyle?.let { -1 } != -1) {
                socialContextView?.setTextColor(templateStyle?.let { -1 }!!)
            }
            templateStyle!!
            if (templateStyle?.let { -1 } != -1) {
                bodyView?.setTextColor(templateStyle?.let { -1 }!!)
            }
            templateStyle!!
            if (templateStyle?.let { -1 } != -1) {
                callToActionButton?.setTextColor(templateStyle?.let { -1 }!!)
            }
            templateStyle!!
        }

        // The title, the button and the whole view trigger the ad click; the list may hold nulls
        // when a lookup failed.
        val clickableViews: MutableList<View?> = ArrayList()
        clickableViews.add(this.titleView)
        clickableViews.add(this.callToActionButton)
        clickableViews.add(this)

        // Registration errors are only printed, so the texts stay filled in even if registration
        // fails.
        try {
            ad.registerViewForInteraction(
                this,
                mediaView,
                iconView,
                clickableViews
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val savedState: SparseArray<Parcelable>
        get() = savedStateLazy.value as SparseArray<Parcelable>

    fun setAdUnitId(adsUnitId: String?) {
        unitId = adsUnitId
    }


    fun setTemplateStyle(styles: NativeTemplateStyle?) {
        // Takes effect at the next bindAdTo, since setNative reads the style only then.
        templateStyle = styles
    }

    companion object {
        /**
         * Static entry point for binding, because setNative is private.
         */
        fun bindAdTo(adView: NativeAdView2, ad: NativeAd) = adView.setNative(ad)
    }
}
