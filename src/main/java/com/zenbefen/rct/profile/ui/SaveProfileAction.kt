/*
 * Passes the edited profile fields to onSave only when isProfileUpdated is set, reading each
 * state's value at the moment of the call.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState

import com.zenbefen.rct.base.utils.currentUser

fun SaveProfileAction(
    onSave: (String, String, String, String, String) -> Unit,
    isProfileUpdated: MutableState<Boolean>,
    profilePic: MutableState<String>,
    name: MutableState<String>,
    instituteName: MutableState<String>,
    className: MutableState<String>,
    birthDay: MutableState<String>
) {
    if (isProfileUpdated.value) {
        // Only send the picture when it differs from the current one
        val updatedUserPic =
            if (currentUser.dpLink != profilePic.value) profilePic.value else ""
        // All five parameters are Strings, so a swapped argument still compiles; nothing here
        // resets isProfileUpdated.
        onSave(
            name.value,
            instituteName.value,
            className.value,
            birthDay.value,
            updatedUserPic
        )
    }
}
