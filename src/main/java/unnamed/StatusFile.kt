package unnamed

/** A status file: its place in the folder's sorted list, name, path, kind and time. */
class StatusFile(val index: Int, val name: String, val path: String, val isVideo: Boolean, val lastModified: Long)
