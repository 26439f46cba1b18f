package unnamed

import android.Manifest
import android.content.Context

/** The runtime permissions that the app's storage screens need. */
class PermissionStore private constructor(private val context: Context) {
    /** Every permission of the store: all of them must be granted. */
    fun checkAll(): List<String> =
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    companion object {
        fun instance(context: Context) = PermissionStore(context)
    }
}
