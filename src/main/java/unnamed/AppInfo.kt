package unnamed

/** One app of the store's list: its name, its kind and its icon's address. */
class AppInfo(val title: String, val type: String, val icon: String)
