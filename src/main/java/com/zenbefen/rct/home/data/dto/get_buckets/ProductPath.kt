/*
 * Gson-parsed path entry from a buckets response, carrying its pre-assessment status and ids.
 */
package com.zenbefen.rct.home.data.dto.get_buckets

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so a missing JSON key leaves an empty string, zero or false.
 */
data class ProductPath (
    @SerializedName("catalog_product_id") val catalogProductId: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("is_pre_assessment_completed") val isPreAssessmentCompleted: Boolean = false,
    @SerializedName("pre_assessment_id") val preAssessmentId: String = "",
    @SerializedName("pre_assessment_provider") val preAssessmentProvider: String = "",
    @SerializedName("title") val title: String = "",
)
