/*
 * Adds Volley requests, each tagged "py", to one lazily created RequestQueue shared by every
 * VolleyHelper instance.
 */
package unnamed

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleyHelper(@JvmField var context: Context) {

    fun <T> addToQueue(url: Request<T>) {
        url.setTag("py")
        // All calls share one RequestQueue, so its dispatcher threads start only once.
        obtainQueue(context).add(url)
    }

    companion object {
        private var sharedQueue: RequestQueue? = null

        /**
         * This is synchronized so that concurrent first calls create only one queue, which is
         * built from the application context rather than the caller's context.
         */
        @Synchronized
        private fun obtainQueue(context: Context): RequestQueue =
            sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }
    }
}
