/*
 * Process-wide network check backed by one stored context. context and currentActivity are
 * delegated aliases of appContext, so setting any one of the three sets all of them.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

@SuppressLint("StaticFieldLeak")
object ConnectivityChecker {

    var appContext: Context? = null
    var context: Context? by ::appContext
    var currentActivity: Context? by ::appContext
    var isConnected = false

    fun isOnline() : Boolean {
        try {
            val connectivityManager = appContext!!.
            getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val netInfo = connectivityManager.activeNetworkInfo
            isConnected =
                netInfo != null && netInfo.isAvailable && netInfo.isConnected
            return isConnected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
        }
        return isConnected
    }


}
