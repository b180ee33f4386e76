package com.zenbefen.rct.auth.presentation.ui.state

import com.zenbefen.rct.R
import com.zenbefen.rct.base.state.ErrorState

/**
 * Ready-made error states, each with isThereAnyError set and one fixed message resource.
 */
val mobileEmptyErrorState=ErrorState(isThereAnyError = true, errorMessageStringResource = R.string.enter_correct_number)
val mobileLengthErrorState=ErrorState(isThereAnyError = true, errorMessageStringResource = R.string.enter_11_digit)
val passwordEmptyErrorState=ErrorState(isThereAnyError = true, errorMessageStringResource = R.string.password_at_least_6)
val otpEmptyErrorState=ErrorState(isThereAnyError = true, errorMessageStringResource = R.string.password_at_least_4)
val passwordNotMatchErrorState=ErrorState(isThereAnyError = true, errorMessageStringResource = R.string.password_not_match)
val nameErrorState=ErrorState(isThereAnyError = true, errorMessageStringResource = R.string.name_is_required)
