/*
 * Handles a tap on the avatar by giving long-press haptic feedback, toggling the shared
 * picker-visibility state, hiding any soft keyboard and then calling the caller's callback.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Implements () -> Unit, so an instance can be passed straight in as an onClick lambda.
 */
internal class ProfileImageClickHandler(
    private val haptic: HapticFeedback,
    private val keyboardController: SoftwareKeyboardController?,
    private val changeProfileImg: () -> Unit,
    private val isShowingProfilePic: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // Flipped before changeProfileImg runs, so that callback sees the new state.
        isShowingProfilePic.value = !isShowingProfilePic.value
        // A null controller skips hiding.
        keyboardController?.hide()
        changeProfileImg()
    }
}
