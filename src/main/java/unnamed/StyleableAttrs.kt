package unnamed

import com.garlevan.whatsapp.statussaver.R

/** The house native ad view's attributes (index 0: load on creation). */
object StyleableAttrs {
    val attrs: IntArray = R.styleable.NativeAdView
}
