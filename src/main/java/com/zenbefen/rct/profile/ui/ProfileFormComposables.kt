/*
 * Provides reusable composable lambdas for the profile form. The spacer gives a fixed 20 dp gap,
 * and because of its LazyItemScope receiver it can only be invoked inside a lazy list item. The
 * day and year labels take no parameters. Each label draws a localized string resource through a
 * theme subtitle style, in the same opaque light-gray ARGB color.
 */
package com.zenbefen.rct.profile.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Medium

// Shared composable content used by the profile view.
internal object ProfileFormComposables {

    // Vertical gap inserted as a list item.
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(height = 20.dp))
    }

    /**
     * Uses the bold subtitle style, while the year label uses the medium weight.
     */
    val dayLabel: @Composable () -> Unit = {
        Text10MSSubTitle2Bold(
            modifier = Modifier,
            text = stringResource(com.zenbefen.rct.R.string.day),
            color = Color(color = 0xFFDCDCDC),
        )
    }

    /**
     * Repeats the day label's ARGB color literal, so both labels need the same edit to stay
     * matched.
     */
    val yearLabel: @Composable () -> Unit = {
        Text10MSSubTitle2Medium(
            modifier = Modifier,
            text = stringResource(com.zenbefen.rct.R.string.year),
            color = Color(color = 0xFFDCDCDC),
        )
    }
}
