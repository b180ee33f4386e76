/*
 * Does nothing when invoked, giving a ready no-op callback with no arguments.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.update_password

internal object ChangePasswordPreviewSubmit : () -> Unit {
    override fun invoke() {

    }
}
