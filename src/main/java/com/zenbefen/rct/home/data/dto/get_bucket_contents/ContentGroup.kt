package com.zenbefen.rct.home.data.dto.get_bucket_contents

import com.google.gson.annotations.SerializedName

/**
 * One day of a bucket, with its lessons in order.
 */
data class ContentGroup (
    @SerializedName("title") val title: String = "",
    @SerializedName("is_locked") val isLocked: Boolean = false,
    @SerializedName("is_completed") val isCompleted: Boolean = false,
    @SerializedName("contents") val contents: List<Content> = emptyList(),
)
