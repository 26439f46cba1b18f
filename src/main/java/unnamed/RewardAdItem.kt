/*
 * Immutable amount and type pair; the generated equals, hashCode and copy use both fields.
 */
package unnamed

data class RewardAdItem(val amount: Int, val type: String)
