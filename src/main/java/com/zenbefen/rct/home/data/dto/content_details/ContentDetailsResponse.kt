/*
 * Wraps one ContentDetailsData payload with a message and a numeric status code.
 */
package com.zenbefen.rct.home.data.dto.content_details

data class ContentDetailsResponse(
    val data: ContentDetailsData,
    val message: String,
    val status_code: Int
)
