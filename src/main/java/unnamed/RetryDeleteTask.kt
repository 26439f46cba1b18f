package unnamed

/** Photos tab, after deleting the item at [index]: the list drops it and the dialog closes. */
class RetryDeleteTask(private val fragment: AlbumFragment, private val index: Int) : Runnable {
    override fun run() {
        fragment.progressDialog?.dismiss()
        fragment.adapter?.items?.removeAt(index)
        fragment.adapter?.notifyDataSetChanged()
    }
}
