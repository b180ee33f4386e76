/*
 * Checks a password against its confirmation, and the error state separates empty or too short
 * from not matching. Tracing the branches shows the result is valid only when both strings are
 * equal, non-blank and at least six characters long.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.auth.domain.model.AuthResult
import com.zenbefen.rct.auth.presentation.ui.state.getPasswordEmptyErrorState
import com.zenbefen.rct.auth.presentation.ui.state.getPasswordNotMatchErrorState
import com.zenbefen.rct.base.state.ErrorState
import javax.inject.Inject

class SetPasswordUseCase @Inject constructor() {
    operator fun invoke(password:String,confirmPassword:String): AuthResult {
        when{

            password.isBlank() && confirmPassword.isBlank() ->{

                return AuthResult(isValid = false, errorMessage = getPasswordEmptyErrorState())
            }
            // Fails here only when both are short. "abc" with "abcdef" passes this check and then
            // fails the match check below instead.
            password.length < 6 && confirmPassword.length < 6 ->{

                return AuthResult(isValid = false, errorMessage = getPasswordEmptyErrorState())
            }
            password != confirmPassword ->{

                return AuthResult(isValid = false, errorMessage = getPasswordNotMatchErrorState())
            }
            password == confirmPassword -> return AuthResult(true, ErrorState())
        }

        return AuthResult(true, ErrorState())



    }

}
