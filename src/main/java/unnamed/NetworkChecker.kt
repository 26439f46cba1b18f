/*
 * Reports whether the device's active network is both available and connected, through
 * ConnectivityManager, and keeps the last result in connected.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

@SuppressLint("MissingPermission")
class NetworkChecker(private val context: Context?) {
    var connected: Boolean = false

    fun isOnline(): Boolean {
        try {
            val connectivityManager =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            connected = networkInfo != null && networkInfo.isAvailable &&
                    networkInfo.isConnected
            return connected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
        }
        return connected
    }
}
