/*
 * Holds the password input, its local and server errors, and a validity flag.
 */
package com.zenbefen.rct.auth.presentation.ui.state

import com.zenbefen.rct.base.state.ErrorState

data class PasswordInputState(
    val password: String = "",
    val errorState: ErrorState = ErrorState(),
    val errorFromApi: String = "",
    var isValid: Boolean = false
){
    /**
     * Returns errorFromApi when it is non-empty, otherwise errorState.errorMessageStringResource,
     * which is why the return type is Any.
     */
    fun getError(): Any {
        return if (errorFromApi.isEmpty()) {
            errorState.errorMessageStringResource
        } else {
            errorFromApi
        }
    }

}
