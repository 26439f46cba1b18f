/*
 * Holds URL strings read from AppKeys once, when the object is first used. Properties initialize
 * in declaration order, so the privacy policy and portfolio URLs are built only after baseUrl is
 * set.
 */
package unnamed

object UrlConstants {
    val appUrl = AppKeys.appUrl.value.toString()

    init {
        // read only for its lazy initialisation
        AppKeys.extraUrl.value
    }

    val serverUrl = AppKeys.serverUrl.value.toString()
    val supportUrl = AppKeys.supportUrl.value.toString()
    val mailUrl = AppKeys.mailUrl.value.toString()
    val storeUrl = AppKeys.storeUrl.value.toString()
    val baseUrl = AppKeys.baseUrl.value.toString()
    /**
     * The template keeps its %1s and %2s slots for a later format call.
     */
    val privacyPolicyUrl = StringFormat.format(baseUrl, "apps/privacy/?identifier=%1s&hl=%2s")
    val portfolioUrl = StringFormat.format(baseUrl, "portfolio")
}
