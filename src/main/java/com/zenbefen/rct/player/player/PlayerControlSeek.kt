package com.zenbefen.rct.player.player

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

/**
 * Bottom bar of the player overlay: the full-width row that PlayerControlBottom's position,
 * slider and duration need as their RowScope.
 */
@Composable
fun PlayerControlSeek(orientation: Int, exoPlayer: ExoPlayer, isCompleted: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlayerControlBottom(orientation, exoPlayer, isCompleted)
    }
}
