/*
 * Keeps a list of permission names that only grows, and checks each one against the activity it
 * was built with.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Tells a screen whether the permissions registered with it are all granted. */
class PermissionsManager<T> private constructor(private val activity: Activity) {
    private val permissions = ArrayList<String>()

    /**
     * Each call adds to the names from earlier calls, and duplicates are kept.
     */
    fun register(permissions: List<String>) {
        this.permissions.addAll(permissions)
    }

    /**
     * Returns true when nothing is registered, since all holds on an empty list.
     */
    fun hasAll() = permissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        fun getInstance(activity: Activity) = PermissionsManager<Any>(activity)
    }
}
