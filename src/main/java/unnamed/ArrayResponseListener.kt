package unnamed

import com.android.volley.Response
import com.garlevan.statussaver.server.retrofit.model.InApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

/** Reads a JSON array of apps and hands the list to the callback. */
class ArrayResponseListener(private val callback: LoadCallback<ArrayList<InApp>>) :
    Response.Listener<JSONArray> {
    override fun onResponse(response: JSONArray) {
        val type = object : TypeToken<ArrayList<InApp>>() {}.type
        callback.onSuccess(Gson().fromJson(response.toString(), type))
    }
}
