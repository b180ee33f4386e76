/*
 * Holds reassignable composable slots that default to an argument-free AuthNavHost and Auth.
 */
package com.zenbefen.rct.auth.presentation.ui.screen

import androidx.compose.runtime.Composable

internal object AuthComposables {
    internal var authNavHost: @Composable () -> Unit = {
      AuthNavHost()
    }

    internal var auth: @Composable () -> Unit = {
      Auth()
    }
}
