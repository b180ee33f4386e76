package com.zenbefen.rct.home.data.dto.get_bucket_contents

import com.google.gson.annotations.SerializedName

/**
 * The lessons of one bucket. With no data key, data is null.
 */
data class GetBucketContentsResponse (
    @SerializedName("data") val data: BucketContentsData? = null,
)
