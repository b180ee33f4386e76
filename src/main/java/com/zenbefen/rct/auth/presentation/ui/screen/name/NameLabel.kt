/*
 * Supplies a composable lambda that shows the localized write-name prompt in bold subtitle text,
 * tinted black_30.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.name

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Held as a lambda value, so it can be passed straight into a composable slot parameter.
 */
internal val nameLabel: @Composable () -> Unit = {
    Text10MSSubTitle2Bold(
        modifier = Modifier,
        text = stringResource(id = R.string.write_name),
        color = colorResource(id = R.color.black_30)
    )
}
