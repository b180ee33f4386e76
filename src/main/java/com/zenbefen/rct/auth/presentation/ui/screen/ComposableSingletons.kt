package com.zenbefen.rct.auth.presentation.ui.screen

import androidx.compose.runtime.Composable

/**
 * Each property holds one composable call with no arguments, reused rather than rebuilt.
 */
internal object ComposableSingletons {
    internal var lambda_1: @Composable () -> Unit = {
      AuthNavHost()
    }

    internal var lambda_2: @Composable () -> Unit = {
      Auth()
    }
}
