/*
 * Open subclass of BaseComponent that adds nothing, so other classes can extend it.
 */
package unnamed

open class PlaceholderBase : BaseComponent()
