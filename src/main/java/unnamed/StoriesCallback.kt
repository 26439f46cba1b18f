package unnamed

import com.garlevan.statussaver.ui.model.Stories

/** Videos tab, after deleting the selection (case 3): the list drops them and the dialog closes. */
class StoriesCallback(private val fragment: VideosFragment, private val stories: ArrayList<Stories>, private val case: Int) : Runnable {
    override fun run() {
        fragment.progressDialog?.dismiss()
        fragment.adapter?.items?.removeAll(stories)
        fragment.adapter?.notifyDataSetChanged()
    }
}
