package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * The press effect of a month item, run in a coroutine of the item.
 */
internal suspend fun monthItemPress(
    isSelected: MutableState<Boolean>,
    isPressed: MutableState<Boolean>,
) {
    isSelected.value = !isSelected.value
    // Selection flips at once; pressed state clears only after 300 ms.
    delay(300)
    isPressed.value = false
}
