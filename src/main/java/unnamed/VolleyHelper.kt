package unnamed

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleyHelper(@JvmField var context: Context) {

    fun <T> addToQueue(url: Request<T>) {
        url.setTag("py")
        // Every call creates a new RequestQueue, which starts its own dispatcher threads.
        val queue: RequestQueue? = Volley.newRequestQueue(context)
        queue?.add(url)
    }

    companion object
}
