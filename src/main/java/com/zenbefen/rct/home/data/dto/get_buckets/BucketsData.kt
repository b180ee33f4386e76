package com.zenbefen.rct.home.data.dto.get_buckets

import com.google.gson.annotations.SerializedName

/**
 * The buckets come in path order, first week first; ongoingBucketId names the one the user is on.
 */
data class BucketsData (
    @SerializedName("buckets") val buckets: List<Bucket> = emptyList(),
    @SerializedName("ongoing_bucket_id") val ongoingBucketId: Int = 0,
)
