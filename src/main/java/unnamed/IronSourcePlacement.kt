/*
 * Value holder whose every property has a default, so it can be built with no arguments.
 */
package unnamed

data class IronSourcePlacement(
    val id:Int = 0,
    val placement: String? = null,
    val isDefault:Boolean = false,
    val name:String? = null,
    val amount:Int = 0,
)
