/*
 * Shows the homework dialog, telling the listener first and only then setting its Compose flag to
 * true.
 */
package com.zenbefen.rct.player.player

import androidx.compose.runtime.MutableState

class ShowHomeWorkDialogAction(
    private val onShowingDialog: (Boolean) -> Unit,
    private val showDialogForHomeWork: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        onShowingDialog(true)
        showDialogForHomeWork.value = true
    }

}
