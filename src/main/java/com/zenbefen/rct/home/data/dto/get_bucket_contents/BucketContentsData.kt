package com.zenbefen.rct.home.data.dto.get_bucket_contents

import com.google.gson.annotations.SerializedName
import com.zenbefen.rct.home.data.dto.get_buckets.Bucket
import com.zenbefen.rct.home.data.dto.get_buckets.ProductPath

/**
 * Every field has a default, so an empty instance can be built before any data arrives.
 */
data class BucketContentsData (
    @SerializedName("bucket") val bucket: Bucket? = null,
    @SerializedName("product_path") val productPath: ProductPath = ProductPath(),
    @SerializedName("groups") val groups: List<ContentGroup> = emptyList(),
)
