/*
 * Holds the entered OTP text, its local and server errors, and a validity flag.
 */
package com.zenbefen.rct.auth.presentation.ui.state

import com.zenbefen.rct.base.state.ErrorState

data class OtpInputState(
    var otp: String = "",
    val errorState: ErrorState = ErrorState(),
    val errorFromApi: String = "",
    var isValid: Boolean = false
)
