/*
 * Holds the new password and its confirmation, one shared error state and a validity flag.
 */
package com.zenbefen.rct.auth.presentation.ui.state

import com.zenbefen.rct.base.state.ErrorState

data class ResetPasswordInputState(
    val password: String = "",
    val confirmPassword: String = "",
    val errorState: ErrorState = ErrorState(),
    var isValid: Boolean = false
)
