/*
 * Names the four corners: bottom and top, each right or left.
 */
package unnamed

enum class Corner {
    BOTTOM_RIGHT, BOTTOM_LEFT, TOP_RIGHT, TOP_LEFT
}
