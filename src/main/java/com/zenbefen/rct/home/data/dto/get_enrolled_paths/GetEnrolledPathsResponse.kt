/*
 * Envelope that wraps the enrolled-path list with a status message and code.
 */
package com.zenbefen.rct.home.data.dto.get_enrolled_paths

import com.google.gson.annotations.SerializedName

/**
 * A missing data key yields an empty list rather than null.
 */
data class GetEnrolledPathsResponse (
    @SerializedName("data") val data: List<EnrolledPathsData> = emptyList(),
    @SerializedName("message") val message: String = "",
    @SerializedName("status_code") val statusCode: Int = 0,
)
