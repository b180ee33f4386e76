package com.zenbefen.rct.home.data.dto.get_bucket_contents

import com.google.gson.annotations.SerializedName
import com.zenbefen.rct.home.data.dto.get_home_work_details.HomeWorkDetailsData

/**
 * One lesson. contentType is "video", "exam" or another kind (a game); for an exam, value is the
 * exam id. time is the duration text in minutes. homeWork is null when the lesson has none.
 */
data class Content (
    @SerializedName("id") val id: Int = 0,
    @SerializedName("value") val value: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("content_type") val contentType: String = "",
    @SerializedName("time") val time: String = "",
    @SerializedName("points") val points: Int = 0,
    @SerializedName("is_locked") val isLocked: Boolean = false,
    @SerializedName("is_completed") val isCompleted: Boolean = false,
    @SerializedName("home_work") val homeWork: HomeWorkDetailsData? = null,
)
