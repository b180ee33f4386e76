/*
 * Same four string fields as the login Token, kept as a separate type.
 */
package com.zenbefen.rct.auth.data.dto.token

data class RefreshToken(
    val access_token: String,
    val expires_at: String,
    val refresh_token: String,
    val temp_token: String
)
