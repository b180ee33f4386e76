package com.zenbefen.rct.player.player

import androidx.compose.runtime.MutableFloatState
import androidx.media3.exoplayer.ExoPlayer

/**
 * Adjust [seekValue] to current position when the [rewindTime]
 * is applied to current [exoPlayer] position
 */
fun SeekBackAction(
    exoPlayer: ExoPlayer,
    rewindTime: Long,
    seekValue: MutableFloatState,
) = {
    exoPlayer.run {
        // Clamped at 0. At 3000 ms with rewindTime 10000, it seeks to 0.
        seekTo(if (currentPosition - rewindTime >= 0) currentPosition - rewindTime else 0L)
        // Read after the seek, so the slider follows the new position.
        seekValue.floatValue = currentPosition.toFloat()
    }
}
