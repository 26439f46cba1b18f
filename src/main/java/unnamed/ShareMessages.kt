package unnamed

/** Paths on the store server (UrlConstants.storeUrl). */
object ShareMessages {
    /** The recommended-apps list: the store's list of apps. */
    val messages = StorePaths.appsJson
}
