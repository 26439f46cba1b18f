package unnamed

/** Paths on the store server (UrlConstants.storeUrl). */
object StorePaths {
    /** The list of the developer's apps: folder, then file. */
    val appsJson = arrayOf("apps", "apps.json")
}
