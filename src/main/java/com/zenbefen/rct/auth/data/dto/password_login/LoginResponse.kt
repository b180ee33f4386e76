/*
 * Password-login response body that pairs LoginData with a server message and numeric status code.
 */
package com.zenbefen.rct.auth.data.dto.password_login

data class LoginResponse(
    val data: LoginData,
    val message: String,
    val status: Int
)
