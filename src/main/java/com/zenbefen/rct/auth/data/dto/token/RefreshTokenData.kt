/*
 * Wraps RefreshToken under a token key, giving a nested data.token JSON shape.
 */
package com.zenbefen.rct.auth.data.dto.token

data class RefreshTokenData(
    val token: RefreshToken
)
