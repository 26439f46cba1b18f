/*
 * Kinds of item interaction an adapter reports to its listener.
 */
package unnamed

enum class ClickType {
    SINGLE_CLICK, LONG_CLICK, SELECTED
}
