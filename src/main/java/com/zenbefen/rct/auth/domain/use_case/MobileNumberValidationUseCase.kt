/*
 * Checks a mobile number by length only: exactly 11 characters gives a valid AuthResult with a
 * default ErrorState, and any other length gives the mobile-length error state. Digits are not
 * checked.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.auth.domain.model.AuthResult
import com.zenbefen.rct.auth.presentation.ui.state.getMobileLengthErrorState
import com.zenbefen.rct.base.state.ErrorState
import javax.inject.Inject

class MobileNumberValidationUseCase @Inject constructor() {
    operator fun invoke(contactNumber:String):AuthResult{

        // Any length but 11 fails, so "0171234567" (10 characters) and blank input fail too.
        return if (contactNumber.length != 11){
            AuthResult(false,getMobileLengthErrorState())

        }else{
            AuthResult(true, ErrorState())
        }

    }



}
