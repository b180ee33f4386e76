/*
 * Hides a dialog by clearing its Compose state flag, then reports false to the listener.
 */
package com.zenbefen.rct.player.player

import androidx.compose.runtime.MutableState

class CloseDialogAction(
    private val showDialog: MutableState<Boolean>,
    private val onShowingDialog: (Boolean) -> Unit
): () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onShowingDialog(false)
    }
}
