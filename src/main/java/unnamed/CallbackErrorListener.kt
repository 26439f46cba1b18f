package unnamed

import com.android.volley.Response
import com.android.volley.VolleyError

/** Hands a failed request to the callback as text. */
class CallbackErrorListener(private val callback: LoadCallback<*>, private val case: Int) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        callback.onError(error.toString())
    }
}
