/*
 * Provides one composable lambda that draws the localized x01xxxxxxxxxx string as bold subtitle
 * text in the black_30 colour, ready to pass into a slot parameter.
 */
package com.zenbefen.rct.auth.presentation.ui.screen.contact_number

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

internal val phoneNumberLabel: @Composable() () -> Unit
	 = @Composable {
			Text10MSSubTitle2Bold(modifier = Modifier, color = colorResource(id = R.color.black_30), text = stringResource(
				R.string.x01xxxxxxxxxx))
		}
