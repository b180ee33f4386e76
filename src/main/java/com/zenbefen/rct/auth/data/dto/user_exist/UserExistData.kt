/*
 * Account lookup result; Gson maps the has_password key onto hasPassword, while exist keeps its
 * name.
 */
package com.zenbefen.rct.auth.data.dto.user_exist

import com.google.gson.annotations.SerializedName

data class UserExistData(
    val exist: Boolean,
    @SerializedName("has_password") val hasPassword: Boolean
)
