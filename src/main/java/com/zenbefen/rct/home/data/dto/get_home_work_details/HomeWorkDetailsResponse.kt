/*
 * Envelope for the homework-details call, pairing one data object with a status message and code.
 */
package com.zenbefen.rct.home.data.dto.get_home_work_details

import com.google.gson.annotations.SerializedName

/**
 * A missing data key yields a default HomeWorkDetailsData rather than null.
 */
data class HomeWorkDetailsResponse (
    @SerializedName("data") val data: HomeWorkDetailsData = HomeWorkDetailsData(),
    @SerializedName("message") val message: String = "",
    @SerializedName("status_code") val statusCode: Int = 0,
)
