/*
 * Change callback for the name field: input passing isValidName replaces the stored name and flags
 * the profile as updated, while rejected input leaves both unchanged.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState
import com.zenbefen.rct.auth.presentation.ui.screen.name.isValidName

class ProfileNameChangeHandler(
    private val name: MutableState<String>,
    private val isProfileUpdated: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (isValidName(input)) {
            name.value = input
            isProfileUpdated.value = true
        }
    }
}
