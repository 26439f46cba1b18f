/*
 * Renders a Facebook native banner ad inside a FrameLayout. The constructor inflates the banner
 * layout and caches its child views. Callers then set the style and unit ID and pass a loaded
 * NativeBannerAd to bindAd, which fills the text views, applies the style and registers the
 * clickable views. Styling happens only while binding, so a style set after bindAd takes effect on
 * the next bind.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.garlevan.whatsapp.statussaver.R

/**
 * Represents a native banner ad.
 */
class NativeBannerAdView : FrameLayout {
    // Facebook Ad Fields
    private var adLayout: NativeAdLayout? = null
    var nativeBannerAd: NativeBannerAd? = null

    // Custom Stylings
    private var backgroundColor: Int = -1
    private var style: NativeBannerAdStyle? = null

    var unitId: String? = null

    var adListener: NativeAdCallback? = null

    private var adChoicesContainer: FrameLayout? = null
    private var callToActionButton: Button? = null
    private var socialContextView: TextView? = null
    private var sponsoredView: TextView? = null
    private var iconView: MediaView? = null
    private var titleView: TextView? = null

    /**
     * Sets the ad unit ID of the Facebook native banner ad.
     */
    fun setAdUnitId(adUnitId: String?) {
        this.unitId = adUnitId
    }

    /**
     * Retrying is not supported; the value is ignored.
     */
    fun setRetry(retry: Boolean) {}

    /**
     * Reads attributes from the context's theme only, since no AttributeSet or default style is
     * passed, and falls back to white for the background. A null context throws on the !!.
     */
    constructor(context: Context?) : super(
        context!!
    ) {
        val attributes = context!!.obtainStyledAttributes(
            null,
            NativeBannerAdAttrs.attrs,
            0, 0
        )

        try {
            attributes.getBoolean(2, false)
            attributes.getColor(0, Color.WHITE)
            backgroundColor = attributes.getColor(1, Color.WHITE)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            attributes.recycle()
        }

        setBackgroundColor(backgroundColor)

        // Inflates with this view as parent, so the layout's views become children here and the
        // lookups below find them. Any id missing from the layout leaves its field null.
        View.inflate(getContext(), R.layout.fb_native_banner_ad_unit, this)

        adLayout = findViewById(R.id.native_ad_layout)

        (findViewById<LinearLayout>(R.id.native_ad_container)).also { nativeAdContainer ->
            titleView = findViewById(R.id.native_ad_title)
            socialContextView = findViewById(R.id.native_ad_social_context)
            sponsoredView = findViewById(R.id.native_ad_sponsored_label)
            iconView = findViewById(R.id.native_icon_view)
            callToActionButton =
                findViewById(R.id.native_ad_call_to_action)
            adChoicesContainer = findViewById(R.id.ad_choices_container)
        }
    }

    /**
     * Sets the style applied to the ad's text views.
     */
    fun setTemplateStyle(styles: NativeBannerAdStyle?) {
        style = styles
    }

    private fun setNative(nativeBannerAd: NativeBannerAd) {
        val adChoicesView = AdOptionsView(context, nativeBannerAd, adLayout, AdOptionsView.Orientation.HORIZONTAL,20)
        // Clearing first keeps repeated binds from stacking AdOptionsViews.
        adChoicesContainer?.apply {
            removeAllViews()
            addView(adChoicesView, 0)
        }


        // Set the Text.
        titleView?.text= nativeBannerAd.advertiserName
        sponsoredView?.text = nativeBannerAd.sponsoredTranslation
        socialContextView?.text= nativeBannerAd.adSocialContext
        callToActionButton?.apply {
            text = nativeBannerAd.adCallToAction
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            visibility = if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        }

        // Apply the custom style.
        style?.also { style ->

            if (callToActionButton != null)
                // Whenever a style is present, the call-to-action, sponsored and social-context
                // texts turn white regardless of the style's values.
                callToActionButton?.setTextColor(Color.WHITE)

            // -1 and -1f mark an unset color and size, leaving the layout's values in place.
            if (style.getTextColor() != -1)
                titleView?.setTextColor(style.getTextColor())

            if (style.getTextSize() != -1f)
                titleView?.textSize = style.getTextSize()

            if (style.getTypeface() != null)
                titleView?.setTypeface(style.getTypeface())

            if (sponsoredView != null)
                sponsoredView?.setTextColor(Color.WHITE)

            if (socialContextView != null)
                socialContextView?.setTextColor(Color.WHITE)
        }


        // Create a list of clickable views
        val clickableViews = ArrayList<View?>().apply {
            titleView.also { add(it) }
            callToActionButton.also { add(it) }
            add(this@NativeBannerAdView)
        }
        // iconView is passed as the icon media view, and this view as the container the ad tracks.
        nativeBannerAd.registerViewForInteraction(this, iconView, clickableViews)
    }

    companion object {
        fun bindAd(adView: NativeBannerAdView, ad: NativeBannerAd) = adView.setNative(ad)
    }
}
