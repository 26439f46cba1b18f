package unnamed

/** The result of an AppsRequest. */
interface AppsCallback {
    fun onSuccess(pojo: ArrayList<AppInfo>)
    fun onError(message: String?)
}
