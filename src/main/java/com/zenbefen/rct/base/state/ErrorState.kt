/*
 * Holds whether an error occurred and which string resource describes it.
 */
package com.zenbefen.rct.base.state

import com.zenbefen.rct.R

data class ErrorState(
    val hasError: Boolean = false,
    val errorMessageStringResource: Int = R.string.empty
)
