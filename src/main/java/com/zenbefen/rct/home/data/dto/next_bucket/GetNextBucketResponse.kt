package com.zenbefen.rct.home.data.dto.next_bucket

import com.google.gson.annotations.SerializedName

/**
 * With no data key, data is null.
 */
data class GetNextBucketResponse (
    @SerializedName("data") val data: NextBucketData? = null,
)
