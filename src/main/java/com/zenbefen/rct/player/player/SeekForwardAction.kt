package com.zenbefen.rct.player.player

import androidx.compose.runtime.MutableFloatState
import androidx.media3.exoplayer.ExoPlayer

/**
 * Seeks [exoPlayer] forward by [fastForwardTime], capped at the duration,
 * and adjusts [seekValue] to the new position
 */
fun SeekForwardAction(
    exoPlayer: ExoPlayer,
    fastForwardTime: Long,
    seekValue: MutableFloatState
) = {
    exoPlayer.run {
        // Capped at the duration. At 55000 ms with fastForwardTime 10000 and a duration of 60000,
        // it seeks to 60000.
        seekTo(if (currentPosition + fastForwardTime > duration) duration else currentPosition + fastForwardTime)
        // Read after the seek, so the slider shows the capped position.
        seekValue.floatValue = currentPosition.toFloat()
    }
}
