/*
 * One enrolled path read from JSON by Gson.
 */
package com.zenbefen.rct.home.data.dto.get_enrolled_paths

import com.google.gson.annotations.SerializedName

/**
 * icon has no key annotation, so Gson matches it by its field name.
 */
data class EnrolledPathsData (
    @SerializedName("catalog_product_id") val catalogProductId: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String = "",
    val icon: String = "",
)
