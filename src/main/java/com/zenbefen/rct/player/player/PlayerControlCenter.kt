package com.zenbefen.rct.player.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.media3.exoplayer.ExoPlayer
import com.zenbefen.rct.R
import com.zenbefen.rct.player.view_component.AnimatedButton

/**
 * Centre row of the player overlay: rewind by rewindMs, play/pause, and, only while
 * showFastButton is set, fast-forward by forwardMs (a spacer of the same width keeps play/pause
 * centred otherwise). The skip buttons move seekValue with the player; play/pause flips isPlaying.
 * The whole row is drawn at scale.
 */
@Composable
fun PlayerControlCenter(
    rewindMs: Long,
    forwardMs: Long,
    showFastButton: Boolean,
    exoPlayer: ExoPlayer,
    seekValue: MutableFloatState,
    controlButtonSize: Dp,
    scale: Float,
    isPlaying: MutableState<Boolean>,
) {
    val skipButtonSize = controlButtonSize / 2
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .scale(scale),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedButton(
            isLeft = true,
            fastForwardInSec = (rewindMs / 1000).toInt(),
            buttonSize = skipButtonSize,
            onClick = SeekBackAction(exoPlayer, rewindMs, seekValue)
        )
        IconButton(onClick = PlayPauseAction(exoPlayer, isPlaying), modifier = Modifier.size(controlButtonSize)) {
            Icon(
                painter = painterResource(if (isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play),
                contentDescription = "Play/Pause",
                modifier = Modifier.size(controlButtonSize),
                tint = Color.White
            )
        }
        if (showFastButton) {
            AnimatedButton(
                fastForwardInSec = (forwardMs / 1000).toInt(),
                buttonSize = skipButtonSize,
                onClick = SeekForwardAction(exoPlayer, forwardMs, seekValue)
            )
        } else {
            // AnimatedButton is two button sizes wide.
            Spacer(Modifier.width(skipButtonSize * 2))
        }
    }
}
