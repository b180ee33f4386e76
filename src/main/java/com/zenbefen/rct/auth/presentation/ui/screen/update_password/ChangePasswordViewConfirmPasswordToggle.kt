/*
 * Flips a shared Boolean state each time it is invoked, so true becomes false.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.update_password

import androidx.compose.runtime.MutableState

internal class ChangePasswordViewConfirmPasswordToggle(
    private val state: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Composables reading this state recompose after the write.
        state.value = state.value.not()
    }
}
