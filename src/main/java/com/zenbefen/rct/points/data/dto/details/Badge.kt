/*
 * Holds one badge: an integer id, an image URL, a name and an integer total_achieved count.
 */
package com.zenbefen.rct.points.data.dto.details

data class Badge(
	val id: Int,
	val image_url: String,
	val name: String,
	val total_achieved: Int
)
