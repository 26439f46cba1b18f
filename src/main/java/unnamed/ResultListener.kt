package unnamed

/**
 * Receives loaded items and, separately, a signal that loading has ended.
 */
interface ResultListener {
    fun onItemsLoaded(resultsList: ArrayList<Item>)
    fun onFinished()
}
