/*
 * Validates a password. Blank input or fewer than six characters returns the password-empty error
 * state in both cases, so six spaces are rejected, and anything else is valid.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.auth.domain.model.AuthResult
import com.zenbefen.rct.auth.presentation.ui.state.getPasswordEmptyErrorState
import com.zenbefen.rct.base.state.ErrorState
import javax.inject.Inject

class PasswordValidationUseCase @Inject constructor() {
    operator fun invoke(password:String):AuthResult{
        when{

            password.isBlank() ->{

                return AuthResult(isValid = false, errorMessage = getPasswordEmptyErrorState())
            }
            password.length < 6  ->{

                return AuthResult(isValid = false, errorMessage = getPasswordEmptyErrorState())
            }

            password.length >= 6 -> return AuthResult(true, ErrorState())

        }

        // Not reached, because the checks above cover every length; the when has no else branch,
        // so a return is still required.
        return AuthResult(true, ErrorState())

    }

}
