package com.zenbefen.rct.auth.data.dto.existing_pass_change

/**
 * The new session tokens; expires_at stays a raw string.
 */
data class ExistingPasswordChangeData(
    val access_token: String?,
    val refresh_token: String?,
    val expires_at: String?
)
