/*
 * Builds request URLs from baseUrl and pathSegments and queues Volley requests for them. loadJson
 * sends a GET that expects a JSON array and reports results or errors to the callback. fetchRaw,
 * refresh and reload queue a RawRequest instead. Both fields must be set first, and reading
 * pathSegments before setPathSegments assigns it throws.
 */
package unnamed

import android.content.Context
import com.garlevan.statussaver.server.retrofit.model.InApp
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import java.net.URI
import java.util.regex.Pattern

class ApiClient(var appContext: Context) {


    var prefix = ""

    var baseUrl : String? = null
    lateinit var pathSegments : Array<out String>

    init {
        Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    }

    fun loadJson(callback: LoadCallback<ArrayList<InApp>>) {
        buildUrl(baseUrl, *pathSegments)
        val req = JsonArrayRequest(Request.Method.GET,
            buildUrl(baseUrl, *pathSegments),
            null,
            ArrayResponseListener(callback),
            CallbackErrorListener(callback, 1))

        VolleyHelper(appContext).addToQueue(req)
    }

    fun buildUrl(base: String?, vararg paths: String?): String? {

        // An empty or null base yields null instead of a URL.
        if (TextUtils.isEmpty(base)) return null

        // Only the scheme and host of base are kept, so its port, path and query are dropped.
        val tempUri = URI(base)
        val builder = UrlBuilder()
        builder.scheme = tempUri.scheme
        builder.host = tempUri.host
        builder.paths = if (paths.size > 0) paths.asList() else null
        return URI(builder.build()).toURL().toString()
    }


    fun fetchRaw() {
     val req = RawRequest(buildUrl(baseUrl, *pathSegments), this)
     VolleyHelper(appContext).addToQueue(req)
    }
    fun refresh() = fetchRaw()

    fun setPathSegments(vararg paths: String) : ApiClient {
    this.pathSegments = paths
      return this
    }

    fun reload() = fetchRaw()



}
