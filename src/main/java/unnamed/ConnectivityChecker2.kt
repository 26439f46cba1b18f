/*
 * Reports whether the device has an active network that is both available and connected, and
 * caches the last answer in a field.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityChecker2(
    private val context: Context?
) {
    private var connected: Boolean = false

    fun isConnected(): Boolean {
        try {
            val connectivityManager = context!!.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            connected = networkInfo != null && networkInfo.isAvailable
                    && networkInfo.isConnected
            return connected
        } catch (e: Exception) {
            // A null context also ends up here, because the !! throws NullPointerException; the
            // cached result is returned instead, which is false until a check has succeeded.
            println("CheckConnectivity Exception: ${e.message}")
        }
        return connected
    }
}
