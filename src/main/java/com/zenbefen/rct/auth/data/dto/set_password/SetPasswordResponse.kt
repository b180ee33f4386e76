/*
 * Set-password response whose data reuses RefreshTokenData, so it holds the same token shape.
 */
package com.zenbefen.rct.auth.data.dto.set_password

import com.zenbefen.rct.auth.data.dto.token.RefreshTokenData

data class SetPasswordResponse(
    val data: RefreshTokenData,
    val message: String
)
