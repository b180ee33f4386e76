package com.zenbefen.rct.home.data.dto.get_buckets

import com.google.gson.annotations.SerializedName

/**
 * One week of a path. thumbnail is an image URL and may be null.
 */
data class Bucket (
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("is_locked") val isLocked: Boolean = false,
    @SerializedName("is_completed") val isCompleted: Boolean = false,
)
