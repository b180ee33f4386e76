package com.zenbefen.rct.home.data.dto.get_buckets

import com.google.gson.annotations.SerializedName

/**
 * The weeks of one product path. With no data key, data is null.
 */
data class GetBucketsResponse (
    @SerializedName("data") val data: BucketsData? = null,
)
