/*
 * Callbacks for loaded in-app items; the per-item and one-row methods do nothing by default.
 */
package unnamed

import com.garlevan.statussaver.server.retrofit.model.InApp

interface ResultListener {
    fun onItemsLoaded(resultsList: ArrayList<InApp>)
    fun onFinished()
    fun onItemResult(item: InApp) {}
    fun onOneRowResult(thumb: String, title: String, description: String) {}
}
