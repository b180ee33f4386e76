/*
 * Supplies a composable lambda that draws one fixed text string in bold subtitle style, colored
 * with the black_30 resource.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Kept as a lambda value so it can be passed straight into any composable slot parameter.
 */
internal val passwordLabel: @Composable () -> Unit = {
    Text10MSSubTitle2Bold(Modifier, text = "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09b2\u09bf\u0996\u09bf", color = colorResource(id = R.color.black_30))
}
