package unnamed

import com.garlevan.whatsapp.statussaver.R

/** The Audience Network ad views' attributes: text colour, background colour, retry. */
object NativeAdStyleable {
    val attributes: IntArray = R.styleable.FanNativeAdView
}
