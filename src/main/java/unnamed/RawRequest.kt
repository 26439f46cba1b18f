package unnamed

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/** A GET of the client's URL whose answer only marks the call (as a ping); its body is not read. */
class RawRequest(url: String?, client: ApiClient) :
    StringRequest(Request.Method.GET, url, Response.Listener<String> { }, null)
