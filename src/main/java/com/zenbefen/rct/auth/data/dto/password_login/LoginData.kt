package com.zenbefen.rct.auth.data.dto.password_login

import java.util.ArrayList

/**
 * [LoginData] - Login Data Model
 */

data class LoginData(
    val otp_token: String,
    val token: Token,
    val user_info: UserInfoData,
    val devices: ArrayList<DeviceListItem>,
    val device_message: EnBn
)
