/*
 * Holds the name text, its error state and its validity; the defaults give an empty, invalid
 * field.
 */
package com.zenbefen.rct.auth.presentation.ui.state

import com.zenbefen.rct.base.state.ErrorState

data class NameInputState(val name:String="",
                             val errorState: ErrorState = ErrorState(),
                              val isValid:Boolean=false){
}
