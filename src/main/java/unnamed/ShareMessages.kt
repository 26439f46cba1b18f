package unnamed

/** Paths on the store server (UrlConstants.storeUrl). */
object ShareMessages {
    /** The recommended-apps list: folder, then file. */
    val messages = arrayOf("apps", "apps.json")
}
