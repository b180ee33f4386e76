/*
 * Bundles a badge list with four integer totals, each defaulting to zero or to an empty list.
 */
package com.zenbefen.rct.points.data.dto.details

data class PointDetailsData(
	var badges:  List<Badge> = mutableListOf(),
	val balance: Int = 0,
	val cashback: Int = 0,
	val points: Int = 0,
	val reward_balance: Int = 0
)
