/*
 * Validates an OTP by length. Blank input or fewer than four characters gives an invalid
 * AuthResult with the OTP-empty error state, and anything else is valid.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.auth.domain.model.AuthResult
import com.zenbefen.rct.auth.presentation.ui.state.getOtpEmptyErrorState
import com.zenbefen.rct.base.state.ErrorState
import javax.inject.Inject

class OtpValidationUseCase @Inject constructor() {
    operator fun invoke(otp:String): AuthResult {
        when{
            otp.isBlank() ->{

                return AuthResult(isValid = false, errorMessage = getOtpEmptyErrorState())
            }
            otp.length < 4 ->{

                return AuthResult(isValid = false, errorMessage = getOtpEmptyErrorState())
            }

            otp.length == 4 -> return AuthResult(true, ErrorState())
        }

        // Reached for OTPs longer than four characters, so "12345" is accepted too.
        return AuthResult(true, ErrorState())

    }
}
