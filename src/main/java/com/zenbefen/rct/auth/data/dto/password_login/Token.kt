/*
 * Login token set whose four fields, including expiry, stay raw strings.
 */
package com.zenbefen.rct.auth.data.dto.password_login

data class Token(
    val access_token: String,
    val expires_at: String,
    val refresh_token: String,
    val temp_token: String
)
