package unnamed

/** A titled group of status files, all images or all videos. */
class StatusSection(val title: String, val isVideo: Boolean, val files: ArrayList<StatusFile>)
