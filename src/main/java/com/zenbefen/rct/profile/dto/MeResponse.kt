/*
 * Wraps a UserInfoData read from the user_info key.
 */
package com.zenbefen.rct.profile.dto

import com.zenbefen.rct.auth.data.dto.password_login.UserInfoData

data class MeResponse(
    val user_info: UserInfoData
)
