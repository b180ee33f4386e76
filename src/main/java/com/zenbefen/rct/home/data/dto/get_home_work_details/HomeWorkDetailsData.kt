/*
 * Homework details for one bucket: its HTML content, a completion flag and where a submission
 * goes.
 */
package com.zenbefen.rct.home.data.dto.get_home_work_details

import com.google.gson.annotations.SerializedName

/**
 * submissionProvider and submissionUrl stay empty strings when the response omits them.
 */
data class HomeWorkDetailsData (
    @SerializedName("bucket_id") val bucketId: Int = 0,
    @SerializedName("html") val html: String = "",
    @SerializedName("is_completed") val isCompleted: Boolean = false,
    @SerializedName("submission_provider") val submissionProvider: String = "",
    @SerializedName("submission_url") val submissionUrl: String = "",
)
