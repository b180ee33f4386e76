package com.zenbefen.rct.auth.data.dto.password_login

/**
 * [UserInfoData] - the user's profile as the auth service returns it (snake_case keys).
 */
data class UserInfoData(
    val id: String? = null,
    val name: String? = null,
    val profile_img_url: String? = null,
    val contact: String? = null,
    val institution_name: String? = null,
    val class_name: String? = null,
    val birthday: String? = null
)
