/*
 * Holds one emergency contact that Gson maps to and from snake_case JSON keys. Name, relation and
 * mobile number are mutable, so a caller can edit a contact in place.
 */
package com.zenbefen.rct.profile.dto

import com.google.gson.annotations.SerializedName

data class EmergencyContactDetails(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("relation") var relation: String? = null,
    @SerializedName("mobile_number") var mobileNumber: String = "",
    @SerializedName("is_deleted") val isDeleted: Boolean = false,
    @SerializedName("is_update_required") val isUpdateRequired: Boolean? = null,
    @SerializedName("last_updated_at") val lastUpdatedAt: String = ""
)
