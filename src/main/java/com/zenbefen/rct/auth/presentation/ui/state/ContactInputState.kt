/*
 * Pairs the mobile number text with its error state and validity flag.
 */
package com.zenbefen.rct.auth.presentation.ui.state

import com.zenbefen.rct.base.state.ErrorState

data class ContactInputState(val mobileNumber:String="",
                             val errorState: ErrorState = ErrorState(),
                              val isValid:Boolean=false){
	/**
	 * Reads the message resource from errorState on each access.
	 */
	val error: Int
		get() = errorState.errorMessageStringResource

}
