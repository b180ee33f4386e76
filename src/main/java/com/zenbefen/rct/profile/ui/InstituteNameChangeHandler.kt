/*
 * Text-field change callback that stores every typed institute name as-is and marks the profile as
 * updated on each keystroke.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState

class InstituteNameChangeHandler(
    private val instituteName: MutableState<String>,
    private val isProfileUpdated: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(input: String) {
        instituteName.value = input
        isProfileUpdated.value = true
    }
}
