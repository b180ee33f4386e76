/*
 * Wraps MyWalletData with a message string and an integer status_code.
 */
package com.zenbefen.rct.points.data.dto.wallet

data class MyWalletResponse(
	val data: MyWalletData,
	val message: String,
	val status_code: Int
)
