package unnamed

/** The result of a MediaSaver save. */
interface SaveListener {
    fun onSaveSuccess()
    fun onSaveFailed()
}
