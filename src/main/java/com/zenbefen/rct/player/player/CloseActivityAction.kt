/*
 * Finishes the host screen when invoked; the context must be an Activity.
 */
package com.zenbefen.rct.player.player

import android.app.Activity
import android.content.Context

class CloseActivityAction(private val context: Context): () -> Unit {
    override fun invoke() {
        (context as Activity).finish()
    }
}
