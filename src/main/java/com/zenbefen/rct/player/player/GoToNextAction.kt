/*
 * Turns a one-argument callback into a no-argument action that always passes true.
 */
package com.zenbefen.rct.player.player

class GoToNextAction(private val goToNext: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        goToNext(true)
    }
}
