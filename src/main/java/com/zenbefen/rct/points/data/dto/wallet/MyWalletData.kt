/*
 * Carries balance, cashback, points and reward_balance as integers; only points has a default,
 * zero.
 */
package com.zenbefen.rct.points.data.dto.wallet

data class MyWalletData(
	val balance: Int,
	val cashback: Int,
	val points: Int = 0,
	val reward_balance: Int
)
