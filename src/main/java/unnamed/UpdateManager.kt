package unnamed

/** Play's in-app update manager, under the name MainActivity uses. */
typealias UpdateManager = com.google.android.play.core.appupdate.AppUpdateManager
