package unnamed

/** The native banner's attributes are the native ad view's. */
object NativeBannerAdAttrs {
    val attrs: IntArray = NativeAdStyleable.attributes
}
