package com.zenbefen.rct.home.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenbefen.rct.R
import com.zenbefen.rct.ui.theme.text.Text10MSSubTitle2Bold

/**
 * Each field is built once with the object and shared by every caller.
 */
@Suppress("ktlint:standard:property-naming")
internal object HomeViewIcons {
    // White menu-dots icon
    @JvmField val menuDotsIcon: @Composable () -> Unit =
        @Composable {
            // The white tint replaces the drawable's own colors.
            Icon(
                painter = painterResource(R.drawable.ic_menu_dots),
                contentDescription = "",
                tint = Color.White,
            )
        }
}

/**
 * Centered white subtitle that the week map fades in at its top once the newest week is unlocked.
 * Text wraps within the full width minus 48.dp (24.dp each side).
 */
@Composable
fun UsageInstruction() {
    Text10MSSubTitle2Bold(Modifier.fillMaxWidth().padding(24.dp),
        text = stringResource(R.string.new_weeks_video_and_game_unlocked),
        textAlign = TextAlign.Center, color = Color.White)
}
