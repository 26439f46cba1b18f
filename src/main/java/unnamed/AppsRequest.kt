package unnamed

import android.content.Context
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest

/**
 * Loads the store's app list from "[url]/[resourceKey].[format]" (for example
 * .../apps/apps.json); each entry's [typeKey] field gives the kind shown beside its name.
 */
class AppsRequest private constructor(private val context: Context) {
    var url: String? = null
    var resourceKey = ""
    var typeKey = ""
    var format = ""

    fun load(callback: AppsCallback) {
        val request = JsonArrayRequest(Request.Method.GET, "$url/$resourceKey.$format", null, { array ->
            val apps = ArrayList<AppInfo>()
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                apps.add(AppInfo(item.optString("name"), item.optString(typeKey), item.optString("icon")))
            }
            callback.onSuccess(apps)
        }, { error -> callback.onError(error.message) })
        VolleyHelper(context).addToQueue(request)
    }

    companion object {
        fun create(context: Context) = AppsRequest(context)
    }
}
