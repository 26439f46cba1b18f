/*
 * Switches a list screen between its loading, content and error states when a load reports back.
 * Success fills the adapter and reveals the list; failure reveals the error layout. Both paths
 * hide the progress bar and tell the page state's load listener that loading has finished.
 */
package unnamed

import com.garlevan.statussaver.server.retrofit.model.InApp
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

class ErrorStateListener(
    private val progressBar: ProgressBar,
    private val recyclerView: RecyclerView,
    private val listAdapter: InAppRecommendedAdapter,
    private val pageState: ConnectivityDialog,
    private val errorLayout: LinearLayout,
    private val errorIcon: ImageView,
    private val errorText: TextView,
) : LoadCallback<ArrayList<InApp>> {
    override fun onSuccess(items: ArrayList<InApp>) {
        items.size.toString()
        // Replaces the adapter's list outright, so notifyDataSetChanged is needed to rebind every
        // row.
        listAdapter.inAppModelList = items
        listAdapter.notifyDataSetChanged()
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        pageState.loadListener?.onItemsLoaded(items)
        pageState.loadListener?.onFinished()
    }

    override fun onError(error: String) {
        pageState.loadListener?.onFinished()
        progressBar.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorIcon.visibility = View.GONE
        // Legacy HTML mode renders the font color and size tags in this fixed message.
        errorText.text = HtmlCompat.fromHtml(
            "<p><big><font color=red>503</font></big> Service Unavailable \uD83D\uDE13</p>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}
