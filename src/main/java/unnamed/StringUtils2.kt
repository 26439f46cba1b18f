package unnamed

/** Text search for StringUtils. */
object StringUtils2 {
    /** Where [other] first stands in [text] from [startIndex] on, or -1. */
    fun indexOf(text: String, other: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int =
        text.indexOf(other, startIndex, ignoreCase)
}
