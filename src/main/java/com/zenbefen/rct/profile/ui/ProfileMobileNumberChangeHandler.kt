/*
 * Change callback for the mobile field that accepts input only up to 11 characters; a 12-character
 * input leaves the old value.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState

class ProfileMobileNumberChangeHandler(
    private val mobileNumber: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (input.length <= 11)
            mobileNumber.value = input
    }
}
