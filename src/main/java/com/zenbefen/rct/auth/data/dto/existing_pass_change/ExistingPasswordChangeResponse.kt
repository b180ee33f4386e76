package com.zenbefen.rct.auth.data.dto.existing_pass_change

/**
 * Body of v1/user/change-password. Unlike SetPasswordResponse, the tokens sit flat under data.
 */
data class ExistingPasswordChangeResponse(
    val data: ExistingPasswordChangeData?
)
