/*
 * Lists the coarse playback phases that the player ViewModel exposes.
 */
package com.zenbefen.rct.player.viewmodel

enum class PlayerUIState {
    IDLE,
    READY,
    LOADING,
    ERROR,
    ENDED,
}
