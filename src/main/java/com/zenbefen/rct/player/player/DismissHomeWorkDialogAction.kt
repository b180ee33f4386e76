/*
 * Hides the homework dialog by clearing its Compose flag before telling the listener it is no
 * longer showing.
 */
package com.zenbefen.rct.player.player

import androidx.compose.runtime.MutableState

class DismissHomeWorkDialogAction(
    private val onShowingDialog: (Boolean) -> Unit,
    private val showDialogForHomeWork: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDialogForHomeWork.value = false
        onShowingDialog(false)
    }
}
