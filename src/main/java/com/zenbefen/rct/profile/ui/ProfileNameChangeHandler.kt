package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState
import com.zenbefen.rct.auth.presentation.ui.screen.name.isValidName

class ProfileNameChangeHandler(
    private val name: MutableState<String>,
    private val isProfileUpdated: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Invalid input is dropped, and the update flag stays unchanged.
        if (isValidName(it)) {
            name.value = it
            isProfileUpdated.value = true
        }
    }
}
