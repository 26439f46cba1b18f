package unnamed

/** One row of an options list: the action's id, its label and its icon. */
data class OptionItem(val id: Int, val title: String, val iconRes: Int)
