package unnamed

object StringFormat {
    /** [path] appended to [base], with one slash between them. */
    fun format(base: String, path: String): String = base.trimEnd('/') + "/" + path
}
