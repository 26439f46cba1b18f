package unnamed

/** Videos tab, after deleting the item at [index] (case 1): the list drops it and the dialog closes. */
class ProgressRunnable(private val fragment: VideosFragment, private val index: Int, private val case: Int) : Runnable {
    override fun run() {
        fragment.progressDialog?.dismiss()
        fragment.adapter?.items?.removeAt(index)
        fragment.adapter?.notifyDataSetChanged()
    }
}
