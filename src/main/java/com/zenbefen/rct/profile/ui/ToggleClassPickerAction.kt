/*
 * Opens or closes the class picker with long-press haptic feedback, flipping its visibility state
 * on each call.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController

class ToggleClassPickerAction(
    private val haptic : HapticFeedback,
    private val keyboardController : SoftwareKeyboardController?,
    private val isShowingClass : MutableState<Boolean>
):() -> Unit{
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        isShowingClass.value = !isShowingClass.value
        // The keyboard is hidden on both open and close; a null controller skips this step.
        keyboardController?.hide()
    }
}
