package unnamed

/** A native banner's title is drawn as a native ad's is. */
typealias NativeBannerAdStyle = NativeTemplateStyle
