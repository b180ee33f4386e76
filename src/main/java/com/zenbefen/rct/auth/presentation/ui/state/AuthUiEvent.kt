/*
 * Defines the events that auth screens send for field edits, submits and failures. Each event
 * carries the raw input or error text, so a handler can match exhaustively over the sealed
 * subtypes.
 */
package com.zenbefen.rct.auth.presentation.ui.state

sealed class AuthUiEvent {
        data class NameChanged(val inputValue: String):AuthUiEvent()
        data class ContactNumberChanged(val inputValue: String): AuthUiEvent()
        data class ContactNumberSubmit(val inputValue: String): AuthUiEvent()
        data class PasswordChanged(val inputValue: String): AuthUiEvent()
        /**
         * Carries both entries in one event, so they can be compared together.
         */
        data class ResetPassChanged(val password: String, val confirmPassword:String): AuthUiEvent()
        data class PasswordSubmit(val inputValue: String): AuthUiEvent()
        data class OtpChanged(val inputValue: String): AuthUiEvent()
        data class OtpSubmit(val inputValue:String): AuthUiEvent()
        data class OtpFailed(val errorMsg:String): AuthUiEvent()
        data class LoginFailed(val errorMsg:String): AuthUiEvent()
}
