/*
 * Defines two reusable composable labels that draw the localized day and year strings as black
 * bold subtitle text.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.birth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Kept as a composable lambda value, so it can be handed directly to a slot parameter without
 * wrapping.
 */
internal val dayLabel: @Composable() () -> Unit
	 = @Composable {
			Text10MSSubTitle2Bold(modifier = Modifier, color = colorResource(id = R.color.black), text = stringResource(
				R.string.day))
		}

internal val yearLabel: @Composable() () -> Unit
	 = @Composable {
			Text10MSSubTitle2Bold(modifier = Modifier, color = colorResource(id = R.color.black), text = stringResource(
				R.string.year))
		}
