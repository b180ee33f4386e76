/*
 * Supplies the error states used when auth input validation fails. The mobile-empty one is a
 * single top-level value shared by every reader, while the others come from functions.
 */
package com.zenbefen.rct.auth.presentation.ui.state

import com.zenbefen.rct.R
import com.zenbefen.rct.base.state.ErrorState

/**
 * Ready-made error states, each with hasError set and one fixed message resource.
 */
val mobileEmptyErrorState=ErrorState(hasError = true, errorMessageStringResource = R.string.enter_correct_number)
/**
 * Each call builds a new ErrorState rather than returning one shared instance.
 */
fun getMobileLengthErrorState()=ErrorState(hasError = true, errorMessageStringResource = R.string.enter_11_digit)
fun getPasswordEmptyErrorState()=ErrorState(hasError = true, errorMessageStringResource = R.string.password_at_least_6)
fun getOtpEmptyErrorState()=ErrorState(hasError = true, errorMessageStringResource = R.string.password_at_least_4)
fun getPasswordNotMatchErrorState()=ErrorState(hasError = true, errorMessageStringResource = R.string.password_not_match)
fun getNameErrorState()=ErrorState(hasError = true, errorMessageStringResource = R.string.name_is_required)
