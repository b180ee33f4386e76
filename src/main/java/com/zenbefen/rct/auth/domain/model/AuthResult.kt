/*
 * Holds a validity flag, false by default, with an accompanying ErrorState.
 */
package com.zenbefen.rct.auth.domain.model

import com.zenbefen.rct.base.state.ErrorState

data class AuthResult(
    val isValid: Boolean = false,
    val errorMessage: ErrorState = ErrorState()
)
