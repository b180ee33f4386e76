package com.zenbefen.rct.profile.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MonthUIItemPressEffect(
    private val isSelected: MutableState<Boolean>,
    private val isPressed: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isSelected.value = !isSelected.value
        // Selection flips at once; pressed state clears only after 300 ms.
        delay(300)
        isPressed.value = false
    }
}
