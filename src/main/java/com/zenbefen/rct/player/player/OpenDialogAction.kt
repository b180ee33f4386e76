/*
 * Shows a dialog by setting its Compose flag, then reports true to the listener.
 */
package com.zenbefen.rct.player.player

import androidx.compose.runtime.MutableState

class OpenDialogAction(
    private val showDialog: MutableState<Boolean>,
    private val onShowingDialog: (Boolean) -> Unit
): () -> Unit {
    override fun invoke() {
        showDialog.value = true
        onShowingDialog(true)
    }
}
