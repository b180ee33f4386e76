package com.zenbefen.rct.player.player

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * Returns a lambda, so calling this builds the click action without toggling anything.
 */
fun PlayPauseAction(exoPlayer: ExoPlayer, isPlaying: MutableState<Boolean>) = {
    exoPlayer.run {
        // Once the position has reached the duration, playback rewinds to the start and the
        // toggle plays.
        if (currentPosition >= duration) {
            seekTo(0)
            isPlaying.value = false
        }
        if (isPlaying.value) pause() else play()
        isPlaying.value = !isPlaying.value
    }
}
