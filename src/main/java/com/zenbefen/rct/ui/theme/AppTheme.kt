/*
 * Exposes the dimension values provided through LocalAppDimens, readable only inside composition.
 */
package com.zenbefen.rct.ui.theme

import androidx.compose.runtime.Composable
import com.zenbefen.rct.base.Dimensions

object AppTheme {
    val dimens: Dimensions
        @Composable
        get() = LocalAppDimens.current
}
