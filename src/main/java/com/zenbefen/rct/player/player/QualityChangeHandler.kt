/*
 * Logs the chosen resolution, then passes it on trimmed, so " 720p " arrives as "720p".
 */
package com.zenbefen.rct.player.player

import android.util.Log

class QualityChangeHandler(private val onQualityChange: (String) -> Unit): (String) -> Unit {
    override fun invoke(resolution: String) {
        Log.d("Resolution", resolution)
        onQualityChange(resolution.trim())
    }
}
