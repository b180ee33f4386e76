/*
 * Rejects a name that is empty or only whitespace with the name error state. Any other name, such
 * as " a", passes with a default ErrorState.
 */
package com.zenbefen.rct.auth.domain.use_case

import com.zenbefen.rct.auth.domain.model.AuthResult
import com.zenbefen.rct.auth.presentation.ui.state.getNameErrorState
import com.zenbefen.rct.base.state.ErrorState
import javax.inject.Inject

class NameValidationUseCase @Inject constructor() {
    operator fun invoke(name:String):AuthResult{
        return if (name.isBlank()){
            AuthResult(false,getNameErrorState())

        }else{
            AuthResult(true, ErrorState())

        }

    }


}
