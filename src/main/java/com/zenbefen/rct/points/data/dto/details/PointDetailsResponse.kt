/*
 * Wraps PointDetailsData with a message string and an integer status_code.
 */
package com.zenbefen.rct.points.data.dto.details

data class PointDetailsResponse(
	val data: PointDetailsData,
	val message: String,
	val status_code: Int
)
