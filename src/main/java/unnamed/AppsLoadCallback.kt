package unnamed

import android.view.View
import com.garlevan.statussaver.server.retrofit.model.InApp
import com.garlevan.statussaver.ui.activity.MainActivity

/** Home's more-apps strip: the store's apps fill it and its progress goes; on error it stays hidden. */
class AppsLoadCallback(private val activity: MainActivity, private val adapter: InAppBannerAdapter) : LoadCallback<ArrayList<InApp>> {
    override fun onSuccess(adData: ArrayList<InApp>) {
        adapter.itemList = adData
        adapter.notifyDataSetChanged()
        activity.loadingMoreAppsProgress.visibility = View.GONE
    }

    override fun onError(error: String) {
        activity.loadingMoreAppsProgress.visibility = View.GONE
    }
}
