/*
 * Ignores the string it receives and does nothing, acting as a no-op callback.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.update_password

internal object ChangePasswordPreviewConfirmPasswordChange : (String) -> Unit {
    override fun invoke(it: String) {

    }
}
