/*
 * Value pair of an optional reward name and its integer amount.
 */
package com.garlevan.statussaver.ads

data class RewardItem(val name: String?, val amount: Int)
